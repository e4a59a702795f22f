package app.list;

import co.elvotor.app.R;

import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;

import java.util.ArrayList;

public final class StringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list is held as passed, not copied, so the caller's later changes alter what
     * getItemCount() and onBindViewHolder() show.
     */
    public final ArrayList<String> items;

    // The dispatcher is accepted but not used.
    public StringAdapter(ArrayList<String> items, StaticResponseDispatcher staticResponseDispatcher) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextHolder textHolder = (TextHolder) holder;
        String item = this.items.get(position);
        textHolder.title.setText(item);
        // Mode 0 ignores the click. Setting a listener still makes the row clickable.
        textHolder.itemView.setOnClickListener(new PairingClickListener(0));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.string_list_item, parent, false);
        return new TextHolder(inflate);
    }
}
