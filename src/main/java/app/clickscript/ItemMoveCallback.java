/*
 * Connects ItemTouchHelper drag and swipe gestures to a GenericAdapter. A move passes the source
 * and target adapter positions to moveItem. A swipe passes the swiped row's position to
 * onItemSwiped. getMovementFlags returns the same fixed flags for every row and list.
 */
package app.clickscript;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.device.list.GenericAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {

    public final GenericAdapter adapter;

    public ItemMoveCallback(GenericAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Drag up/down, swipe left.
        return 197639;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        // The adapter must reorder its data here; this callback keeps no list of its own.
        adapter.moveItem(fromPosition, toPosition);
        // Returning true tells ItemTouchHelper that the item now sits at the target position, so
        // dragging continues from there.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an adapter update is
        // pending; it is passed on unchanged.
        int adapterPosition = viewHolder.getAdapterPosition();
        adapter.onItemSwiped(adapterPosition);
    }
}
