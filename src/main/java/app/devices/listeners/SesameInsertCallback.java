package app.devices.listeners;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import app.colorpicker.BaseDeviceFragment;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * Result of adding a lock to a Touch Pro or a Wi-Fi module 2. On the UI thread it goes back to the
 * settings screen when the lock was added, or shows the error when it was not.
 */
public final class SesameInsertCallback implements L5.l_2, Runnable {
    public final BaseDeviceFragment fragment;
    public final CHDevices device;
    public final TextView nameText;
    public final View rowView;
    public Throwable failure;

    public SesameInsertCallback(BaseDeviceFragment fragment, CHDevices device, TextView nameText, View rowView) {
        this.fragment = fragment;
        this.device = device;
        this.nameText = nameText;
        this.rowView = rowView;
    }

    @Override
    public final Object e(Object obj) {
        this.failure = y5.i_2.a(((y5.i_2) obj).e);
        this.rowView.post(this);
        return y5.n_2.a;
    }

    @Override
    public final void run() {
        if (!this.fragment.isAdded()) {
            return;
        }
        if (this.failure != null) {
            Toast.makeText(this.fragment.requireContext(), this.nameText.getText() + ": " + this.failure.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        NavHostFragment.findNavController(this.fragment).navigateUp();
    }
}
