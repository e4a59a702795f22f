/*
 * Writes a device's mechanical status as text into the txDebug view under the given root view.
 */
package tasks;

import android.view.View;
import android.widget.TextView;

import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * Shows a device's new mechanical status in the screen's debug line (kind 11).
 */
public final class DeviceStatusRunnable implements Runnable {
    public final View view;
    public final int kind;
    public final CHDevices device;

    public DeviceStatusRunnable(View view, int kind, CHDevices device) {
        this.view = view;
        this.kind = kind;
        this.device = device;
    }

    /**
     * Looks the view up again on each run and shows the status through String.valueOf.
     */
    @Override
    public void run() {
        ((TextView) this.view.findViewById(R.id.txDebug)).setText(String.valueOf(this.device.getMechStatus()));
    }
}
