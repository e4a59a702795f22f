/*
 * RecyclerView adapter that shows ChildItem rows, each with a name and a pinyin header line. Each
 * bind reads the current children list and shows the header only where an item's pinyin differs
 * from the previous item's. It also attaches an AdapterClickListener that carries the bound item,
 * so clicks go through that listener and are not handled here.
 */
package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import click.AdapterClickListener;

import java.util.List;
import java.util.Objects;

public final class ChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Not final and read on every count and bind, so replacing it changes what the list shows;
     * headers group correctly only when items with the same pinyin sit next to each other.
     */
    public List<ChildItem> children;

    public final Function1 onItemClick;

    public ChildAdapter(List<ChildItem> children, Function1 onItemClick) {
        this.children = children;
        this.onItemClick = onItemClick;
    }

    @Override
    public final int getItemCount() {
        return this.children.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChildViewHolder childViewHolder = (ChildViewHolder) holder;
        ChildItem childItem = this.children.get(position);
        childViewHolder.name.setText(childItem.name);
        TextView textView = childViewHolder.pinyin;
        String pinyin = childItem.pinyin;
        textView.setText(pinyin);
        // Reset to VISIBLE first because holders are recycled and may still be GONE from an
        // earlier row.
        textView.setVisibility(View.VISIBLE);
        // Only the first item of a pinyin group shows the pinyin header.
        if (position != 0 && Objects.equals(pinyin, this.children.get(position - 1).pinyin)) {
            // E.g. pinyins A, A, B show headers at positions 0 and 2 and hide it at 1; the
            // position check keeps index -1 from ever being read.
            textView.setVisibility(View.GONE);
        }
        childViewHolder.itemView.setOnClickListener(new AdapterClickListener(this, 15, childItem));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_item, parent, false);
        return new ChildViewHolder(inflate);
    }
}
