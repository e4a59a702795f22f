/*
 * Abstract holder with no logic of its own; its constructor only passes the row view to
 * RecyclerView.ViewHolder.
 */
package h6;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An item row of a list divided into sections.
 */
public abstract class c_2 extends RecyclerView.ViewHolder {
    public c_2(View itemView) {
        super(itemView);
    }
}
