/*
 * Records the thumb turn's current position as a lock's lock or unlock angle, for both Sesame 2
 * and Sesame 5. onViewCreated installs a DeviceStatusListener as the device delegate, kind 1 for a
 * Sesame 5 and 0 otherwise, and draws the dial once. Each button calls setPosition, which reads
 * the dial's position, keeps the other angle from the mechanical settings and sends both with
 * configureLockPosition. The reply is posted to the view and passed to redraw, which picks
 * Sesame5LockAction or Sesame2LockAction. onDestroyView removes the delegate so the device no
 * longer refers to this fragment.
 */
package co.elvotor.app.tabs.devices.ssm2.setting.angle;

import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.colorpicker.BaseDeviceFragment;
import app.colorpicker.DeviceSettingHost;

import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame2MechSettings;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesame5MechSettings;

import functions.Function;

import ui.binding.SetAngleBinding;
import ui.listeners.DeviceStatusListener;
import ui.listeners.Sesame2LockAction;
import ui.listeners.Sesame5LockAction;

import kotlin.Unit;

/**
 * Sets where a Sesame 2 or Sesame 5 locks and unlocks: the dial follows the thumb turn
 * (DeviceStatusListener kinds 0 and 1), and a button takes the turn's position as the lock or the
 * unlock position; the dial is redrawn with the lock's answer (Sesame2LockAction,
 * Sesame5LockAction).
 */
public final class SSM2SetAngleFG extends BaseDeviceFragment<SetAngleBinding> implements DeviceSettingHost {
    /**
     * Set in onViewCreated and read by every later method; anything that is not a CHSesame5 is
     * cast to CHSesame2, so only these two models are expected.
     */
    private CHDevices device;

    @Override
    public ViewBinding getViewBinder() {
        return SetAngleBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.device = deviceViewModel().selectedDevice.getValue();
        SetAngleBinding bind = (SetAngleBinding) getBind();
        boolean sesame5 = this.device instanceof CHSesame5;
        this.device.setDelegate(new DeviceStatusListener(this, this.device, sesame5 ? 1 : 0));
        // Invoked with null because no command reply exists yet; this draws the dial before any
        // change is sent.
        redraw(0).invoke(null);
        bind.setLockButton.setOnClickListener(v -> setPosition(true));
        bind.setUnlockButton.setOnClickListener(v -> setPosition(false));
    }

    @Override
    public void onDestroyView() {
        // Only a DeviceStatusListener is cleared, so a delegate that another screen has set in the
        // meantime is left in place.
        if (this.device != null && this.device.getDelegate() instanceof DeviceStatusListener) {
            this.device.setDelegate(null);
        }
        super.onDestroyView();
    }

    /** The redraw of the dial for the lock's kind. */
    private Function redraw(int kind) {
        if (this.device instanceof CHSesame5) {
            return new Sesame5LockAction(this, (CHSesame5) this.device, kind);
        }
        return new Sesame2LockAction(this, (CHSesame2) this.device, kind);
    }

    /** Takes the thumb turn's position as the lock (or unlock) position, keeping the other. */
    private void setPosition(boolean lock) {
        SetAngleBinding bind = (SetAngleBinding) getBind();
        // The dial's position is null until a mechanical status has arrived; with none, nothing is
        // sent.
        Integer now = bind.lockControl.getPosition();
        if (now == null) {
            return;
        }
        short lockAt;
        short unlockAt;
        if (this.device instanceof CHSesame5) {
            CHSesame5MechSettings settings = ((CHSesame5) this.device).getMechSetting();
            // Example: lock tapped with the turn at 300 and a stored unlock of 700 sends (300,
            // 700); unlock tapped at 300 with a stored lock of 100 sends (100, 300).
            lockAt = lock ? now.shortValue() : settings.getLockPosition();
            unlockAt = lock ? settings.getUnlockPosition() : now.shortValue();
        } else {
            CHSesame2MechSettings settings = ((CHSesame2) this.device).getMechSetting();
            lockAt = lock ? now.shortValue() : settings.getLockPosition();
            unlockAt = lock ? settings.getUnlockPosition() : now.shortValue();
        }
        // The redraw kind is fixed before the call: 0 after setting the lock angle, 1 after the
        // unlock angle.
        Function redraw = redraw(lock ? 0 : 1);
        kotlin.jvm.functions.Function1 answer = r -> {
            View view = getView();
            if (view != null) {
                // The reply is posted so the redraw runs on the UI thread; a reply that arrives
                // after the view is gone is dropped.
                view.post(() -> redraw.invoke(r));
            }
            return Unit.INSTANCE;
        };
        if (this.device instanceof CHSesame5) {
            ((CHSesame5) this.device).configureLockPosition(lockAt, unlockAt, answer);
        } else {
            ((CHSesame2) this.device).configureLockPosition(lockAt, unlockAt, answer);
        }
    }
}
