/*
 * Reads field e of the y5.i_2 argument and acts only when that value is a y5.h_2; any other value
 * returns at once. Kind 0 works through the fragment's current activity, and kind 1 through the
 * activity captured when the callback was built.
 */
package app.devices.callbacks;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.fragment.app.FragmentActivity;
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;
import ui.dialog.ThemedDialog;

/**
 * Result of a Wi-Fi module 2 network call made from the SSID scan screen: kind 0 answers the scan
 * request and tells the user when the module could not scan; kind 1 answers the connect request
 * and shows a message dialog when the module could not join the network. The scan screen closes
 * as soon as the join is sent, so that message goes to the activity the screen was shown in.
 */
public final class ConnectResultCallback implements Function1 {
    public final WM2ScanSSIDListFG fragment;
    public final int kind;
    public final FragmentActivity activity;

    public ConnectResultCallback(WM2ScanSSIDListFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
        // Read here because getActivity() returns null once the fragment is detached.
        this.activity = fragment.getActivity();
    }

    @Override
    public final Object invoke(Object obj) {
        Object value = ((y5.i_2) obj).e;
        if (!(value instanceof y5.h_2)) {
            return Unit.INSTANCE;
        }
        FragmentActivity activity = this.fragment.getActivity();
        // Requires the fragment to still be added, so a result that arrives after leaving the
        // screen is dropped.
        if (this.kind == 0 && activity != null && this.fragment.isAdded()) {
            activity.runOnUiThread(new WifiScanTask(this.fragment, 1));
        } else if (this.kind == 1 && this.activity != null && !this.activity.isFinishing()) {
            this.activity.runOnUiThread(() -> {
                ThemedDialog dialog = new ThemedDialog(this.activity, 2132017164);
                dialog.message = this.activity.getString(2131952122);
                dialog.show();
            });
        }
        return Unit.INSTANCE;
    }
}
