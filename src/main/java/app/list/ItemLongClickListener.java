/*
 * Long-press handler that passes its fixed ListItem to the adapter's onLongClick callback.
 */
package app.list;

import android.view.View;

import model.ListItem;

public final class ItemLongClickListener implements View.OnLongClickListener {

    public final ItemAdapter adapter;

    public final ListItem item;

    public ItemLongClickListener(ItemAdapter adapter, ListItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.adapter.onLongClick.invoke(this.item);
        // Returning true marks the long press as consumed, so no ordinary click follows it.
        return true;
    }
}
