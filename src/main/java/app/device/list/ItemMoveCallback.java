/*
 * Connects ItemTouchHelper drag gestures to a GenericAdapter. Each move step is passed to
 * moveItem, and when the dragged row is released clearView calls onDragEnd once; for
 * DeviceListAdapter, that saves and uploads the new order. onSwiped is empty, so a swipe changes
 * nothing.
 */
package app.device.list;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemMoveCallback extends ItemTouchHelper.Callback {
    public final GenericAdapter adapter;

    public ItemMoveCallback(GenericAdapter genericAdapter) {
        this.adapter = genericAdapter;
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Exceptions from super or onDragEnd are printed and never passed back to RecyclerView or
        // ItemTouchHelper.
        try {
            // When itemView is null, neither super nor onDragEnd runs, so no upload starts.
            if (viewHolder.itemView == null) {
                return;
            }

            // The superclass resets the row's drag appearance first, and onDragEnd runs after
            // that, once per release rather than on every intermediate move.
            super.clearView(recyclerView, viewHolder);
            this.adapter.onDragEnd();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Drag up and down only, no swipe.
        return 196611;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "source");

        // Positions are read when each call is made, so from is the item's current slot after any
        // earlier moves in the same drag.
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        this.adapter.moveItem(from, to);
        // Returning true tells ItemTouchHelper the item now sits at the target position.
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }
}
