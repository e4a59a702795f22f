/*
 * Lists the Wi-Fi networks a Hub3 reports, one row per SSID, sorted by signal strength. onResume
 * makes this fragment the delegate and starts a scan through onRefresh. Each onScanWifiSID result
 * replaces any older entry with the same SSID, re-sorts the list through compare, and posts run.
 * run stops the refresh spinner and redraws the list.
 */
package co.elvotor.app.tabs.devices.hub3.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import androidx.viewbinding.ViewBinding;
import app.colorpicker.BaseDeviceFragment;
import app.devices.callbacks.MultiTypeAdapter;
import app.devices.listeners.SesameResultMapper;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHHub3Delegate;
import co.elvotor.sesame.open.device.CHWifiModule2;
import hub3.WifiNetwork;
import ui.binding.ScanSsidListBinding;

/**
 * The Wi-Fi networks a Hub3 finds, strongest first; pull down to scan again. Picking one sends its
 * SSID to the hub and asks for the password (LockerClickListener's Hub3 case).
 */
public final class Hub3ScanSSIDListFG extends BaseDeviceFragment<ScanSsidListBinding> implements CHHub3Delegate, SwipeRefreshLayout.OnRefreshListener, Runnable, Comparator<WifiNetwork> {
    /**
     * Handed to MultiTypeAdapter mode 3. It holds at most one entry per SSID, always in descending
     * RSSI order.
     */
    public final ArrayList<WifiNetwork> networks = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        return ScanSsidListBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ScanSsidListBinding bind = getBind();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        bind.recyclerView.setAdapter(new MultiTypeAdapter(this, bind.recyclerView, this.networks, 3));
        bind.refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((CHHub3) getDeviceViewModel().selectedDevice.getValue()).setDelegate(this);
        // Every return to this screen starts a fresh scan.
        onRefresh();
    }

    /**
     * Scans again: the list empties and the hub reports each network through onScanWifiSID.
     */
    @Override
    public final void onRefresh() {
        // The list is emptied and redrawn at once so that results from the last scan disappear
        // before new ones arrive.
        this.networks.clear();
        getBind().recyclerView.getAdapter().notifyDataSetChanged();
        // The spinner stays on until the first result's run turns it off. If the hub reports no
        // network, it keeps spinning.
        getBind().refreshLayout.setRefreshing(true);
        ((CHHub3) getDeviceViewModel().selectedDevice.getValue()).scanWifiSSID(new SesameResultMapper(21));
    }

    @Override
    public final void onScanWifiSID(CHWifiModule2 device, String ssid, short rssi) {
        // A network reported again keeps only its latest RSSI. For example, "Home" at -70 followed
        // by "Home" at -50 leaves one "Home" at -50.
        Iterator<WifiNetwork> iterator = this.networks.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().ssid.equals(ssid)) {
                iterator.remove();
            }
        }
        this.networks.add(new WifiNetwork(ssid, rssi));
        // The whole list is re-sorted on every report, so the order is right after each post.
        Collections.sort(this.networks, this);
        View view = getView();
        if (view != null) {
            view.post(this);
        }
    }

    /**
     * Strongest signal first.
     */
    @Override
    public final int compare(WifiNetwork first, WifiNetwork second) {
        // The arguments are swapped to sort in descending order. With first = -70 and second =
        // -40, Short.compare(-40, -70) is positive, so -40 sorts ahead of -70.
        return Short.compare(second.rssi, first.rssi);
    }

    @Override
    public final void run() {
        ScanSsidListBinding bind = getBind();
        if (bind != null) {
            bind.refreshLayout.setRefreshing(false);
            bind.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
