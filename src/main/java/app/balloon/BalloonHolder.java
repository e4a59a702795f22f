/*
 * Base view holder for balloon rows: RecyclerView.ViewHolder keeps the row view, and owner keeps
 * the OptionAdapter that subclasses such as ListenerHolder pass on.
 */
package app.balloon;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import options.OptionAdapter;

/**
 * A row of the options balloon, with the adapter (owner) that holds the balloon's screen.
 */
public abstract class BalloonHolder extends RecyclerView.ViewHolder {
    public final OptionAdapter owner;

    public BalloonHolder(View itemView, OptionAdapter owner) {
        super(itemView);
        this.owner = owner;
    }
}
