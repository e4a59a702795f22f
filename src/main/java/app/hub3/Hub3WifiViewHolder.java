/*
 * Binds one scanned Wi-Fi network to a list row. The three views are looked up once, when the
 * holder is made. bind fills them each time the row is reused and replaces the click listener, so
 * the listener always refers to the network now shown.
 */
package app.hub3;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.list.Bindable;
import app.devices.listeners.LockerClickListener;
import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3ScanSSIDListFG;
import hub3.WifiNetwork;

/**
 * Row of a network a Hub3 found: SSID, signal strength and its icon; a click sends the SSID to
 * the hub (LockerClickListener's Hub3 case).
 */
public final class Hub3WifiViewHolder extends RecyclerView.ViewHolder implements Bindable {
    public final Hub3ScanSSIDListFG fragment;
    public final RecyclerView recyclerView;
    public final ImageView signalIcon;
    public final TextView ssidText;
    public final TextView rssiText;

    public Hub3WifiViewHolder(View view, Hub3ScanSSIDListFG fragment, RecyclerView recyclerView) {
        super(view);
        this.fragment = fragment;
        this.recyclerView = recyclerView;
        this.signalIcon = view.findViewById(R.id.signalIcon);
        this.ssidText = view.findViewById(R.id.ssidText);
        this.rssiText = view.findViewById(R.id.rssiText);
    }

    @Override
    public final void bind(int position, Object item) {
        // The item must be a WifiNetwork. A null item passes the cast but the following check
        // throws before any view is touched.
        WifiNetwork network = (WifiNetwork) item;
        Intrinsics.checkNotNullParameter(network, "network");
        this.ssidText.setText(network.ssid);
        this.rssiText.setText(String.valueOf(network.rssi));
        // The icon is chosen by RSSI: above -50 is full, above -70 is medium, anything else is
        // low. So -50 itself shows medium, -65 shows medium and -70 shows low.
        this.signalIcon.setImageResource(network.rssi > -50 ? R.drawable.ic_wifi_full : network.rssi > -70 ? R.drawable.ic_wifi_medium : R.drawable.ic_wifi_low);
        // Kind 4 is the number that selects that case. A new listener is set on every bind, so a
        // recycled row never keeps its old network.
        this.itemView.setOnClickListener(new LockerClickListener(network, this.fragment, this.itemView, this.recyclerView, 4));
    }
}
