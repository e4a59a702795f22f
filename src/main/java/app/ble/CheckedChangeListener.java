/*
 * Listens to a Sesame 5 setting switch and sends every change to the lock through autolock;
 * whatever the answer, the redraw goes through TaskRunnable kind 3 on the UI thread.
 */
package app.ble;

import android.widget.CompoundButton;

import app.ui.common.TaskRunnable;

import co.elvotor.app.tabs.devices.ssm5.setting.SSM5SettingFG;
import co.elvotor.sesame.open.device.CHSesame5;

import kotlin.jvm.functions.Function1;

/**
 * Kind 1: the auto-lock switch of a Sesame 5. On asks the lock to lock itself after the default
 * delay, off turns auto-lock off; the row is redrawn from the lock's settings once it answered.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public static final int DEFAULT_DELAY = 10;
    public final SSM5SettingFG fragment;
    public final int kind;
    public final CHSesame5 device;

    public CheckedChangeListener(SSM5SettingFG fragment, int kind, CHSesame5 device) {
        this.fragment = fragment;
        this.kind = kind;
        this.device = device;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton button, boolean isChecked) {
        // Posting to button puts the redraw on the UI thread, and the result value is not looked
        // at.
        this.device.autolock(isChecked ? DEFAULT_DELAY : 0, new Function1() {
            @Override
            public Object invoke(Object result) {
                button.post(new TaskRunnable(fragment, device, button, 3));
                // Function1 must return a value; Kotlin's Unit stands for none.
                return kotlin.Unit.INSTANCE;
            }
        });
    }
}
