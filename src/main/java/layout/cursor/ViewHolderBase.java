/*
 * Base row holder that reads whether its row is removed from the item view's layout params.
 */
package layout.cursor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of a list, as LayoutCursor looks at it: removed rows are skipped.
 */
public abstract class ViewHolderBase extends RecyclerView.ViewHolder {
    public ViewHolderBase(View itemView) {
        super(itemView);
    }

    public boolean isRemoved() {
        // The cast assumes the item view is laid out by a RecyclerView; any other params type
        // throws ClassCastException.
        return ((RecyclerView.LayoutParams) this.itemView.getLayoutParams()).isItemRemoved();
    }
}
