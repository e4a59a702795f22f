/*
 * Scroll listener for a LoadMoreAdapter. On each scroll it checks that the footer is armed and
 * that the last row is visible. If both hold, it disarms the footer, puts the adapter in state 0
 * and calls the loader with the adapter. Re-arming loadMoreEnabled happens elsewhere, so one
 * scroll fires at most one load.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import loadmore.LoadMoreAdapter;

/**
 * Kind 2: watches a load-more list and asks its loader for the next page once the list is
 * scrolled up to the footer while the footer offers more.
 */
public final class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    public final int kind;
    public final Object owner;

    public RecyclerScrollListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // owner must be a LoadMoreAdapter whatever kind holds, or this cast throws
        // ClassCastException.
        LoadMoreAdapter adapter = (LoadMoreAdapter) this.owner;
        // The footer fires once the adapter's gesture detector has armed it, and only while it
        // shows state 1.
        if (!adapter.loadMoreEnabled || adapter.state != 1 || adapter.loader == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only LinearLayoutManager and its subclasses, such as GridLayoutManager, are checked. The
        // last row is getItemCount()-1, so with 20 items the load fires once position 19 is
        // visible.
        if (!(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() < adapter.getItemCount() - 1) {
            return;
        }
        // Clearing the flag before the loader runs keeps further scroll events during the load
        // from firing it again.
        adapter.loadMoreEnabled = false;
        adapter.setState(0);
        adapter.loader.invoke(adapter);
    }
}
