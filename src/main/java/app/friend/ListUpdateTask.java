/*
 * A Runnable that tells a RecyclerView's adapter its whole data set changed, meant to be posted to
 * the UI thread.
 */
package app.friend;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Kind 0: redraws a list after its items changed.
 */
public final class ListUpdateTask implements Runnable {
    public final RecyclerView recyclerView;
    public final int kind;

    public ListUpdateTask(RecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public final void run() {
        RecyclerView.Adapter adapter = this.recyclerView.getAdapter();
        // A list that has no adapter yet is left alone.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
