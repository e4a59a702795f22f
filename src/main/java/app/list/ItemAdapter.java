/*
 * RecyclerView adapter for a grid of ListItem tiles, three to a row, each showing the item's name.
 * Every bind attaches a click listener and an ItemLongClickListener, each carrying the bound item.
 * A long press calls back into this adapter's onLongClick, and a click goes through
 * AdapterClickListener.
 */
package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import click.AdapterClickListener;
import model.ListItem;

import java.util.ArrayList;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final ArrayList<ListItem> items;

    public final Function1 onClick;

    public final Function1 onLongClick;

    public ItemAdapter(ArrayList<ListItem> items, Function1 onClick, Function1 onLongClick) {
        this.items = items;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        boolean lastInRow;
        ItemHolder itemHolder = (ItemHolder) holder;
        ListItem listItem = this.items.get(position);
        String title = listItem.name;
        if (title.length() == 0) {
            // An empty name gets a fixed two-line placeholder hint so the tile is not blank.
            title = "长按编辑\n点击发射";
        }
        itemHolder.title.setText(title);
        // Listeners are recreated on every bind so a recycled holder never keeps the previous
        // row's item.
        itemHolder.itemView.setOnClickListener(new AdapterClickListener(itemHolder.adapter, 17, listItem));
        itemHolder.itemView.setOnLongClickListener(new ItemLongClickListener(itemHolder.adapter, listItem));
        // Items are laid out three per row; the last one in a row has no divider.
        if (itemHolder.getAdapterPosition() % 3 == 2) {
            lastInRow = true;
        } else {
            lastInRow = false;
        }
        itemHolder.divider.setVisibility(lastInRow ? View.GONE : View.VISIBLE);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_item, parent, false);
        return new ItemHolder(this, inflate);
    }
}
