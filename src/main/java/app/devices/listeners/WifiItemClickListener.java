/*
 * Handles a tap on one network row of the Wi-Fi module 2 scan list by sending that network's SSID
 * to the module. The listener only holds what the next step needs. It hands all of it to a
 * WifiScanCollector, which receives the module's answer.
 */
package app.devices.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.devices.callbacks.WifiRssi;
import app.devices.callbacks.WifiScanCollector;
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;
import co.elvotor.sesame.open.device.CHWifiModule2;

/**
 * A network row of the Wi-Fi module 2 scan screen: a click sends the network's SSID to the module;
 * WifiScanCollector kind 0 then asks for the password.
 */
public final class WifiItemClickListener implements View.OnClickListener {
    public final WM2ScanSSIDListFG fragment;
    public final CHWifiModule2 module;
    public final WifiRssi wifi;
    public final View rootView;
    public final RecyclerView recyclerView;

    public WifiItemClickListener(WM2ScanSSIDListFG fragment, CHWifiModule2 module, WifiRssi wifi, View rootView, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.module = module;
        this.wifi = wifi;
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onClick(View view) {
        // Kind 0 picks the collector's follow-up. The screen, list, network and module are passed
        // through unchanged so the collector can reach them.
        this.module.setWifiSSID(this.wifi.ssid, new WifiScanCollector(this.rootView, this.recyclerView, this.fragment, this.wifi, this.module, 0));
    }
}
