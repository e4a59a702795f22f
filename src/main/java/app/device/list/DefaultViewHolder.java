/*
 * Finds the name and status views once, at construction. On each bind it fills them from the item
 * and sets a fresh click listener with the adapter and kind 1.
 */
package app.device.list;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.TextView;

import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;

import app.device.info.DeviceInfoHelper;

/**
 * Device list row of any other device (Bot, Bot 2, Bike, TouchPro ...): its name and its state; a
 * tap opens the device.
 */
public final class DefaultViewHolder extends RecyclerView.ViewHolder implements GenericViewHolder {
    public final DeviceListAdapter adapter;
    public final TextView name;
    public final TextView status;

    public DefaultViewHolder(DeviceListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.name = (TextView) itemView.findViewById(R.id.name);
        this.status = (TextView) itemView.findViewById(R.id.status);
    }

    @Override
    public final void bind(int position, Object obj) {
        // The item must be a CHDevices; any other object throws ClassCastException here.
        CHDevices device = (CHDevices) obj;
        this.name.setText(DeviceInfoHelper.getName(device));
        this.status.setText(String.valueOf(device.getDeviceStatus()));
        // A new listener is set on every bind, so a recycled row opens the device it now shows
        // rather than the one it showed before.
        this.itemView.setOnClickListener(new DeviceClickListener(this.adapter, device, 1));
    }
}
