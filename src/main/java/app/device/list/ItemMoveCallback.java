package app.device.list;

import kotlin.jvm.internal.Intrinsics;
import C0.j0_2;
import C0.t_2;

import co.utils.recycle.EmptyRecyclerView;

public final class ItemMoveCallback extends t_2 {
    public final GenericAdapter adapter;

    public ItemMoveCallback(GenericAdapter genericAdapter) {
        this.adapter = genericAdapter;
    }

    @Override
    public final void a(EmptyRecyclerView emptyRecyclerView, j0_2 viewHolderBase) {
        Intrinsics.checkNotNullParameter(emptyRecyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolderBase, "viewHolder");

        try {
            // When a is null, neither super nor onDragEnd runs, so no upload starts.
            if (viewHolderBase.a == null) {
                return;
            }

            // super runs before onDragEnd. If super throws, the catch below skips the upload for
            // this drop.
            super.a(emptyRecyclerView, viewHolderBase);
            this.adapter.onDragEnd();
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public final int d(EmptyRecyclerView emptyRecyclerView, j0_2 viewHolderBase) {
        Intrinsics.checkNotNullParameter(emptyRecyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolderBase, "viewHolder");
        // Drag up and down only, no swipe.
        return 196611;
    }

    @Override
    public final void g(EmptyRecyclerView emptyRecyclerView, j0_2 viewHolderBase, j0_2 viewHolderBase2) {
        Intrinsics.checkNotNullParameter(emptyRecyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(viewHolderBase, "source");

        // Positions are read from the holders at the moment of each move step. moveItem drops any
        // that fall out of range.
        int c = viewHolderBase.c();
        int c2 = viewHolderBase2.c();
        this.adapter.moveItem(c, c2);
    }

    @Override
    public final void h(j0_2 viewHolderBase) {
        Intrinsics.checkNotNullParameter(viewHolderBase, "viewHolder");
    }
}
