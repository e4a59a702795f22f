/*
 * Thin wrapper over a RecyclerView.Recycler, so that layout code can fetch the view bound to an
 * adapter position.
 */
package layout.cursor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The recycler of a list, as LayoutCursor takes views from it.
 */
public final class Recycler {
    public final RecyclerView.Recycler recycler;

    public Recycler(RecyclerView.Recycler recycler) {
        this.recycler = recycler;
    }

    /**
     * Delegates to the recycler, which reuses a scrapped or cached view when it can and creates
     * and binds a new one otherwise.
     */
    public final View getViewForPosition(int position) {
        return this.recycler.getViewForPosition(position);
    }
}
