/*
 * Runs one click action chosen by the kind fixed at construction. target must be the type that
 * kind casts to (a Fragment, a Function0 or a Dialog), or the click throws ClassCastException.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.device.util.AppUtils;

import co.elvotor.app.R;

import androidx.navigation.fragment.NavHostFragment;

/**
 * Clicks by kind: 10 goes back from a screen, 11 runs a function, 12 closes a dialog, 13 and 14
 * open the add-device and QR-code screens from the device list.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 10:
                // navigateUp returns to the previous destination of the fragment's navigation
                // graph.
                NavHostFragment.findNavController((Fragment) this.target).navigateUp();
                return;
            case 11:
                ((Function0) this.target).invoke();
                return;
            case 12:
                ((Dialog) this.target).dismiss();
                return;
            case 13:
                AppUtils.safeNavigate((Fragment) this.target, R.id.action_deviceListFG_to_scanNewDeviceFG);
                return;
            // Kind 14 and every unlisted kind end here and navigate to the QR-code screen.
            default:
                AppUtils.safeNavigate((Fragment) this.target, R.id.action_deviceListFG_to_scanQRcodeFG);
                return;
        }
    }
}
