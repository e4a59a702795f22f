package C0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base of the app's list adapters. Subclasses give a() the item count, c(position) the view
 * type, i(parent, type) a new row and g(row, position) its content; d() redraws every row; a
 * registers observers of the data.
 */
public abstract class K_2 extends RecyclerView.Adapter<j0_2> {
    public final Observers a = new Observers();

    public abstract int a();

    public int c(int position) {
        return 0;
    }

    public void f(RecyclerView recyclerView) {
    }

    public abstract void g(j0_2 holder, int position);

    public void h(j0_2 holder, int position, List payloads) {
        g(holder, position);
    }

    public abstract j0_2 i(ViewGroup parent, int viewType);

    public void j(RecyclerView recyclerView) {
    }

    public boolean k(j0_2 holder) {
        return false;
    }

    public void l(j0_2 holder) {
    }

    public void m(j0_2 holder) {
    }

    public void n(j0_2 holder) {
    }

    public final void d() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final int getItemViewType(int position) {
        return c(position);
    }

    @Override
    public final j0_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return i(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(j0_2 holder, int position) {
        g(holder, position);
    }

    @Override
    public final void onBindViewHolder(j0_2 holder, int position, List payloads) {
        h(holder, position, payloads);
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        f(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        j(recyclerView);
    }

    @Override
    public final boolean onFailedToRecycleView(j0_2 holder) {
        return k(holder);
    }

    @Override
    public final void onViewAttachedToWindow(j0_2 holder) {
        l(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(j0_2 holder) {
        m(holder);
    }

    @Override
    public final void onViewRecycled(j0_2 holder) {
        n(holder);
    }

    /**
     * The observers of this adapter's data.
     */
    public final class Observers {
        public void registerObserver(RecyclerView.AdapterDataObserver observer) {
            registerAdapterDataObserver(observer);
        }

        public void unregisterObserver(RecyclerView.AdapterDataObserver observer) {
            unregisterAdapterDataObserver(observer);
        }

        /**
         * Tells the observers that the row moved from one position to another.
         */
        public void c(int fromPosition, int toPosition) {
            notifyItemMoved(fromPosition, toPosition);
        }

        /**
         * Tells the observers that the row at the position was removed.
         */
        public void e(int position) {
            notifyItemRemoved(position);
        }

        /**
         * Tells the observers that itemCount rows from positionStart changed.
         */
        public void d(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(positionStart, itemCount, payload);
        }
    }
}
