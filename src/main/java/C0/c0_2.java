/*
 * Passes every data change of one observed adapter on to the target adapter, keeping the same
 * start and count. The two adapters' positions must therefore line up one to one, or the wrong
 * rows are redrawn.
 */
package C0;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind 2 passes every change of an inner adapter's data on to the adapter that wraps it.
 */
public final class c0_2 extends RecyclerView.AdapterDataObserver {
    public final int kind;
    public final Object target;

    public c0_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged() {
        ((RecyclerView.Adapter) this.target).notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        ((RecyclerView.Adapter) this.target).notifyItemRangeRemoved(positionStart, itemCount);
    }

    /**
     * A move is not passed on as a move: the target redraws everything, so moving 1 item from
     * position 0 to 5 still rebinds every row.
     */
    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        ((RecyclerView.Adapter) this.target).notifyDataSetChanged();
    }
}
