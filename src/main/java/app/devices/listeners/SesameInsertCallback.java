/*
 * One object is both the result callback and the Runnable it posts. invoke keeps the outcome in
 * failure and posts itself to the row view, and run reads it on that view's thread.
 */
package app.devices.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.colorpicker.BaseDeviceFragment;
import app.ui.common.TaskRunnable;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * Result of adding a lock to a Touch Pro or a Wi-Fi module 2. On the UI thread, when the lock was
 * added, TaskRunnable kind 6 (a Touch Pro's row) or 7 (a Wi-Fi module 2's list) keeps the name
 * shown for it and goes back to the settings screen; else the error is shown.
 */
public final class SesameInsertCallback implements Function1, Runnable {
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
    public final Object invoke(Object obj) {
        // Whatever y5.i_2.a returns for e is stored, and run treats null as success.
        this.failure = y5.i_2.a(((y5.i_2) obj).e);
        this.rowView.post(this);
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        // Does nothing once the fragment is detached, since requireContext below would throw.
        if (!this.fragment.isAdded()) {
            return;
        }
        if (this.failure != null) {
            // Shows the row's name, then the message; for a row named "Front door" and the message
            // "timeout", the toast reads "Front door: timeout".
            Toast.makeText(this.fragment.requireContext(), this.nameText.getText() + ": " + this.failure.getMessage(), Toast.LENGTH_LONG).show();
            return;
        }
        // A RecyclerView as the row view selects kind 7, and any other view selects kind 6.
        new TaskRunnable(this.device, this.nameText, this.rowView, this.rowView instanceof RecyclerView ? 7 : 6).run();
    }
}
