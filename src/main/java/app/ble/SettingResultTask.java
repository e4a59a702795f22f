/*
 * Redraws the auto-lock switch and its text from the answer's data, then hooks the switch up again
 * so the user's next flip sends a new request whose answer returns here.
 */
package app.ble;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import co.elvotor.app.R;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.BaseFG;
import co.elvotor.sesame.open.device.CHSesame2;

/**
 * Shows a Sesame 2 setting once the lock has answered. Kind 0, the auto-lock: the view is the
 * auto-lock switch, the data the seconds (0 when off); turning the switch on asks for a ten-second
 * auto-lock, off turns it off, and each answer comes back here through ActionHandler kind 2.
 */
public final class SettingResultTask implements Runnable {
    public static final int AUTOLOCK_SECONDS = 10;

    public final BaseFG fragment;
    public final CHResultState state;
    public final View view;
    public final CHSesame2 sesame;
    public final int kind;

    public SettingResultTask(BaseFG fragment, CHResultState state, View view, CHSesame2 sesame, int kind) {
        this.fragment = fragment;
        this.state = state;
        this.view = view;
        this.sesame = sesame;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Data must be a Number; anything else throws ClassCastException before the switch is
        // touched.
        int seconds = ((Number) this.state.getData()).intValue();
        Switch autolock = (Switch) this.view;
        // Removed first because setChecked calls the listener; left in place, showing the answer
        // would send another request.
        autolock.setOnCheckedChangeListener(null);
        autolock.setChecked(seconds != 0);
        View root = this.fragment.getView();
        // No root view once the screen's view is gone; the switch is still updated then.
        TextView text = root != null ? root.findViewById(R.id.settings_first_text) : null;
        if (text != null) {
            // Example: 10 seconds fills sdk_autolock_seconds with 10; 0 shows sdk_autolock_off.
            text.setText(seconds != 0 ? this.fragment.getString(R.string.sdk_autolock_seconds, seconds) : this.fragment.getString(R.string.sdk_autolock_off));
        }
        autolock.setOnCheckedChangeListener((button, checked) -> {
            ActionHandler answer = new ActionHandler(this.fragment, 2, this.sesame);
            if (checked) {
                this.sesame.enableAutolock(AUTOLOCK_SECONDS, answer);
            } else {
                this.sesame.disableAutolock(answer);
            }
        });
    }
}
