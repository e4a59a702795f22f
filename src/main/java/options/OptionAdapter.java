/*
 * RecyclerView adapter for the balloon's option rows. Rows are inflated from option_item and each
 * holder gets this adapter; binding passes it the OptionItem at that position. items is a raw list
 * filled from outside, and refresh redraws every row after it changes.
 */
package options;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.balloon.ListenerHolder;
import app.colorpicker.BaseColorPickerFragment;
import co.elvotor.app.R;

/**
 * The options of a screen's "+" balloon.
 */
public final class OptionAdapter extends RecyclerView.Adapter<ListenerHolder> {
    public final BaseColorPickerFragment fragment;
    public final ArrayList items = new ArrayList();

    public OptionAdapter(BaseColorPickerFragment fragment) {
        this.fragment = fragment;
    }

    public void refresh() {
        // notifyDataSetChanged rebinds every row and skips item animations; call it after any
        // change to items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ListenerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ListenerHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.option_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(ListenerHolder holder, int position) {
        // Every entry of items must be an OptionItem, or this cast throws ClassCastException.
        holder.bind((OptionItem) items.get(position));
    }
}
