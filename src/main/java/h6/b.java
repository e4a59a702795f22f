/*
 * Abstract holder adding nothing of its own; its constructor only passes the row view up.
 */
package h6;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A header row of a list divided into sections.
 */
public abstract class b extends RecyclerView.ViewHolder {
    public b(View itemView) {
        super(itemView);
    }
}
