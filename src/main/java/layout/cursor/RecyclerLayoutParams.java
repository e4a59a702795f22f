/*
 * RecyclerView layout params with a public slot for the ViewHolderBase whose item view they belong
 * to.
 */
package layout.cursor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The layout parameters of a list row, with the row that holds the view.
 */
public class RecyclerLayoutParams extends RecyclerView.LayoutParams {
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public ViewHolderBase viewHolder;

    public RecyclerLayoutParams(int width, int height) {
        super(width, height);
    }
}
