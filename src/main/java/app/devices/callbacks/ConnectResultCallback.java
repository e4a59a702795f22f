package app.devices.callbacks;

import androidx.fragment.app.FragmentActivity;

import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;

/**
 * Result of a Wi-Fi module 2 network call made from the SSID scan screen: kind 0 answers the scan
 * request and tells the user when the module could not scan; kind 1 answers the connect request
 * and shows a message dialog when the module could not join the network.
 */
public final class ConnectResultCallback implements L5.l_2 {
    public final WM2ScanSSIDListFG fragment;
    public final int kind;

    public ConnectResultCallback(WM2ScanSSIDListFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object e(Object obj) {
        Object value = ((y5.i_2) obj).e;
        FragmentActivity activity = this.fragment.getActivity();
        if (value instanceof y5.h_2 && activity != null && this.fragment.isAdded()) {
            activity.runOnUiThread(new WifiScanTask(this.fragment, this.kind == 0 ? 1 : 2));
        }
        return y5.n_2.a;
    }
}
