/*
 * Row holder for ItemAdapter that keeps the title TextView, the divider view and the adapter that
 * created it; the bind step uses that adapter as the target of the click and long-click listeners.
 */
package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

public final class ItemHolder extends RecyclerView.ViewHolder {
    public final ItemAdapter adapter;
    public final TextView title;
    public final View divider;

    public ItemHolder(ItemAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        View findViewById = view.findViewById(R.id.title);
        this.title = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.divider);
        this.divider = findViewById2;
    }
}
