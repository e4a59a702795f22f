/*
 * Lists the Wi-Fi networks the selected module reports during a scan. onResume points the module's
 * reports at this fragment and starts a scan. Each scan empties networks, and onScanWifiSID then
 * adds one entry per reported SSID, keeps the list sorted and posts a redraw to the view. The
 * adapter shares the networks list and the module, so the list is changed in place and never
 * replaced.
 */
package co.elvotor.app.tabs.devices.wm2.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import androidx.viewbinding.ViewBinding;
import app.colorpicker.BaseDeviceFragment;
import app.devices.callbacks.ConnectResultCallback;
import app.devices.callbacks.WifiRssi;
import app.devices.callbacks.WifiRssiAdapter;
import app.devices.callbacks.WifiScanTask;
import app.settings.DeviceHost;
import app.ui.common.KindComparator;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2Delegate;
import ui.binding.ScanSsidListBinding;

/**
 * The Wi-Fi networks a Wi-Fi module 2 finds, strongest first; pull down to scan again. Picking one
 * sends its SSID to the module and asks for the password (WifiItemClickListener).
 */
public final class WM2ScanSSIDListFG extends BaseDeviceFragment<ScanSsidListBinding> implements CHWifiModule2Delegate, DeviceHost, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Holds one entry per SSID, with the latest signal strength reported for it.
     */
    public final ArrayList<WifiRssi> networks = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        return ScanSsidListBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ScanSsidListBinding bind = getBind();
        CHWifiModule2 module = (CHWifiModule2) getDeviceViewModel().selectedDevice.getValue();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        bind.recyclerView.setAdapter(new WifiRssiAdapter(this, module, bind.recyclerView, this.networks));
        bind.refreshLayout.setOnRefreshListener(this);
    }

    /**
     * Every return to the screen rescans, so the list never shows networks from an earlier visit.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ((CHWifiModule2) getDeviceViewModel().selectedDevice.getValue()).setDelegate(this);
        onRefresh();
    }

    /**
     * Scans again: the list empties and the module reports each network through onScanWifiSID.
     */
    @Override
    public final void onRefresh() {
        this.networks.clear();
        getBind().recyclerView.getAdapter().notifyDataSetChanged();
        // The spinner is turned on here for every scan, including the one onResume starts, not
        // only for a pull.
        getBind().refreshLayout.setRefreshing(true);
        ((CHWifiModule2) getDeviceViewModel().selectedDevice.getValue()).scanWifiSSID(new ConnectResultCallback(this, 0));
    }

    /**
     * Drops any earlier entry with the same SSID before adding the new one, so a network reported
     * twice keeps only its latest strength. For example, with Home at -70 in the list, a report of
     * Home at -50 removes the old entry, adds Home at -50 and sorts again.
     */
    @Override
    public final void onScanWifiSID(CHWifiModule2 device, String ssid, short rssi) {
        Iterator<WifiRssi> iterator = this.networks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().ssid.equals(ssid)) {
                iterator.remove();
            }
        }
        WifiRssi network = new WifiRssi();
        network.ssid = ssid;
        network.rssi = rssi;
        this.networks.add(network);
        Collections.sort(this.networks, new KindComparator(4));
        // The redraw is posted to the view, which runs it on the UI thread. With no view, the list
        // still changes but nothing is redrawn.
        View view = getView();
        if (view != null) {
            view.post(new WifiScanTask(this, 0));
        }
    }
}
