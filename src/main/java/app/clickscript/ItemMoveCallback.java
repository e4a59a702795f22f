package app.clickscript;

import C0.j0_2;
import C0.t_2;

import app.device.list.GenericAdapter;

import co.utils.recycle.EmptyRecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards gesture callbacks to the adapter: a move goes to moveItem and a swipe goes to
 * onItemSwiped.
 */
public final class ItemMoveCallback extends t_2 {

    public final GenericAdapter adapter;

    public ItemMoveCallback(GenericAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final int d(EmptyRecyclerView recyclerView, j0_2 viewHolder) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Drag up/down, swipe left.
        return 197639;
    }

    @Override
    public final void g(EmptyRecyclerView recyclerView, j0_2 viewHolder, j0_2 target) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Both positions are read when the callback fires, not when the row was bound.
        int fromPosition = viewHolder.c();
        int toPosition = target.c();
        adapter.moveItem(fromPosition, toPosition);
    }

    @Override
    public final void h(j0_2 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");

        // Only the swiped holder's position reaches the adapter.
        int adapterPosition = viewHolder.c();
        adapter.onItemSwiped(adapterPosition);
    }
}
