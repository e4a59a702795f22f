package C0;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import co.utils.recycle.EmptyRecyclerView;

/**
 * What dragging a row does: d gives the allowed moves, g moves a row over another, h is a swipe
 * and a is the end of a drag.
 */
public abstract class t_2 extends ItemTouchHelper.Callback {
    public void a(EmptyRecyclerView recyclerView, j0_2 viewHolder) {
        super.clearView(recyclerView, viewHolder);
    }

    public abstract int d(EmptyRecyclerView recyclerView, j0_2 viewHolder);

    public abstract void g(EmptyRecyclerView recyclerView, j0_2 viewHolder, j0_2 target);

    public abstract void h(j0_2 viewHolder);

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return d((EmptyRecyclerView) recyclerView, (j0_2) viewHolder);
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        g((EmptyRecyclerView) recyclerView, (j0_2) viewHolder, (j0_2) target);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        h((j0_2) viewHolder);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        a((EmptyRecyclerView) recyclerView, (j0_2) viewHolder);
    }
}
