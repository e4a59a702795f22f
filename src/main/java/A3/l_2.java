/*
 * Routes a list row's click by kind. Kinds 12 and 14 build a device click listener from the
 * adapter and the row's device, then pass the click on to it. Kind 16 looks up the item at the
 * view holder's current position. Any other kind hands the stored item to the adapter's item
 * callback.
 */
package A3;

import android.view.View;

import app.device.list.DeviceClickListener;
import app.device.list.DeviceListAdapter;
import app.device.list.MultiTypeAdapter;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.sesame.open.device.CHDevices;

/**
 * Row click of the lists, by kind: 12 and 14 tell the device list's listener about a Hub3 or WM2
 * row, 16 hands on the item at the tapped row's position, 11 and 18 hand on the row's item.
 */
public final class l_2 implements View.OnClickListener {
    public final Object adapter;
    public final int kind;
    public final Object item;

    public l_2(Object adapter, int kind, Object item) {
        this.adapter = adapter;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 12:
            case 14:
                new DeviceClickListener((DeviceListAdapter) this.adapter, (CHDevices) this.item, 0).onClick(view);
                return;
            case 16: {
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.adapter;
                // The position is read at click time, so the item handed on is the one the holder
                // shows now, not the one it showed when it was bound.
                multiTypeAdapter.onItemClick.invoke(multiTypeAdapter.items.get(((RecyclerView.ViewHolder) this.item).getAdapterPosition()));
                return;
            }
            default:
                ((MultiTypeAdapter) this.adapter).onItemClick.invoke(this.item);
                return;
        }
    }
}
