/*
 * Reads the device's mech status when run and writes its battery percentage into a text view found
 * by a fixed id in the fragment's view.
 */
package app.tasks;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;

/**
 * UI step after a device reported its mech status (kind 21): writes the battery level into the
 * screen's battery text, "n %".
 */
public final class ViewUpdateTask implements Runnable {
    public final Fragment fragment;
    public final int kind;
    public final CHDevices device;

    public ViewUpdateTask(Fragment fragment, int kind, CHDevices device) {
        this.fragment = fragment;
        this.kind = kind;
        this.device = device;
    }

    @Override
    public final void run() {
        // A fragment without a view, or a view lacking that id, makes the run do nothing.
        View view = this.fragment.getView();
        if (view != null) {
            TextView textView = (TextView) view.findViewById(2131296451);
            if (textView != null) {
                CHSesameProtocolMechStatus mechStatus = this.device.getMechStatus();
                // No status yet shows "0 %"; a percentage of 87 shows "87 %".
                textView.setText((mechStatus != null ? mechStatus.getBatteryPrecentage() : 0) + " %");
            }
        }
    }
}
