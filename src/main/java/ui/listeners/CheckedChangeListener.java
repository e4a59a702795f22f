/*
 * A single checked-change listener that serves two roles, chosen by kind. Kind 0 treats target as
 * a fragment: it writes the new checked state as an option on the devices held by the fragment's
 * view model, then clears the view model's device. Any other kind treats target as a Chip and
 * forwards the event to the chip's private internal listener, which it reads by reflection.
 */
package ui.listeners;

import android.widget.CompoundButton;

import java.lang.reflect.Field;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2NoHandLockFG;
import co.elvotor.sesame.open.device.CHDevices;

import com.google.android.material.chip.Chip;

import app.device.info.DeviceInfoHelper;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    /**
     * 0 expects an SSM2NoHandLockFG target and any other value a Chip; a mismatch fails with
     * ClassCastException when the first event arrives.
     */
    public final int kind;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0:
                SSM2NoHandLockFG fragment = (SSM2NoHandLockFG) this.target;
                {
                    CHDevices devices = (CHDevices) fragment.getViewModel().devicesLiveData.getValue();
                    if (devices != null) {
                        DeviceInfoHelper.setOption(devices, isChecked);
                    }
                }
                {
                    // Runs whether or not devices was null, so the view model's device is cleared
                    // on every change.
                    fragment.getViewModel().setDevice(null);
                }
                break;
            default:
                {
                    CompoundButton.OnCheckedChangeListener listener = internalListener((Chip) this.target);
                    // When the chip has no internal listener set, the event is dropped.
                    if (listener != null) {
                        listener.onCheckedChanged(button, isChecked);
                    }
                }
        }
    }

    /**
     * The chip's own checked-change listener, which the chip keeps private.
     */
    private static CompoundButton.OnCheckedChangeListener internalListener(Chip chip) {
        try {
            // The field is looked up on Chip itself with getDeclaredField, which does not search
            // superclasses.
            Field field = Chip.class.getDeclaredField("onCheckedChangeListenerInternal");
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure, such as a missing field, becomes an unchecked
            // IllegalStateException, so every forwarded event would throw.
            throw new IllegalStateException(e);
        }
    }

    public CheckedChangeListener(int type, Object instance) {
        this.kind = type;
        this.target = instance;
    }
}
