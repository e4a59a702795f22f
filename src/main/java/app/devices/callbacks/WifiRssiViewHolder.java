/*
 * Row for one scanned network. bind shows the name and numeric strength and picks a signal icon
 * from the strength. It also installs a click listener that carries the fragment, module, item,
 * row view and list into WifiItemClickListener.
 */
package app.devices.callbacks;

import co.elvotor.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.device.list.Bindable;
import app.devices.listeners.WifiItemClickListener;
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;
import co.elvotor.sesame.open.device.CHWifiModule2;

import kotlin.jvm.internal.Intrinsics;

public final class WifiRssiViewHolder extends RecyclerView.ViewHolder implements Bindable {
    public static final int DEFAULT_TYPE = 0;
    public final WM2ScanSSIDListFG fragment;
    public final CHWifiModule2 module;
    public final RecyclerView recyclerView;
    public final View rootView;
    public final ImageView signalIcon;
    public final TextView ssidText;
    public final TextView rssiText;

    public WifiRssiViewHolder(View view, WM2ScanSSIDListFG fragment, CHWifiModule2 module, RecyclerView recyclerView) {
        super(view);
        this.rootView = view;
        this.fragment = fragment;
        this.module = module;
        this.recyclerView = recyclerView;
        this.signalIcon = view.findViewById(R.id.signalIcon);
        this.ssidText = view.findViewById(R.id.ssidText);
        this.rssiText = view.findViewById(R.id.rssiText);
    }

    @Override
    public final void bind(int sectionIndex, Object item) {
        // The cast runs before the null check, so a non-WifiRssi item throws ClassCastException;
        // sectionIndex is not used.
        WifiRssi wifi_rssi = (WifiRssi) item;
        Intrinsics.checkNotNullParameter(wifi_rssi, "wifi_rssi");
        this.ssidText.setText(wifi_rssi.ssid);
        this.rssiText.setText(String.valueOf(wifi_rssi.rssi));
        // Both comparisons are strict: -49 gives full, -50 and -69 give medium, -70 and below give
        // low.
        int icon = wifi_rssi.rssi > -50 ? R.drawable.ic_wifi_full :
                   wifi_rssi.rssi > -70 ? R.drawable.ic_wifi_medium :
                                          R.drawable.ic_wifi_low;
        this.signalIcon.setImageResource(icon);
        // A new listener replaces the previous one on every bind, because a recycled holder may
        // now show a different network.
        this.itemView.setOnClickListener(new WifiItemClickListener(this.fragment, this.module, wifi_rssi, this.rootView, this.recyclerView));
    }
}
