/*
 * Device status delegate whose behaviour depends on kind and on what host and target are. Kinds 0
 * and 1 expect an SSM2SetAngleFG host and, respectively, a CHSesame2 or CHSesame5 target. On a
 * mechanical status update they push that target into the binding's lock control; BLE status
 * changes go to the shared default handler. Any other kind expects a View target for mechanical
 * updates, posting a DeviceStatusRunnable to its debug text view. For BLE changes that kind
 * expects a SesameBot2SettingFG host, which it refreshes and then passes the new status and
 * device.
 */
package ui.listeners;

import tasks.DeviceStatusRunnable;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import app.colorpicker.DeviceSettingHost;

import co.elvotor.app.R;
import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2SetAngleFG;
import co.elvotor.app.tabs.devices.ssmbot2.setting.SesameBot2SettingFG;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDeviceStatusDelegate;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.DeviceStatusDelegateDefaults;

import ui.binding.SetAngleBinding;

public final class DeviceStatusListener implements CHDeviceStatusDelegate {
    public final DeviceSettingHost host;
    public final Object target;
    /**
     * Selects the behaviour. host and target must have the types that kind implies, or the casts
     * below throw ClassCastException.
     */
    public final int kind;

    @Override
    public final void onMechStatus(CHDevices device) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(device, "device");
                SSM2SetAngleFG target = (SSM2SetAngleFG) this.host;
                {
                    SetAngleBinding bind = (SetAngleBinding) target.getBind();
                    {
                        // It is the stored target that gets set on the lock control, not the
                        // device argument, which is only checked for null.
                        CHSesame2 sesame = (CHSesame2) this.target;
                        bind.lockControl.setLock(sesame);
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(device, "device");
                target = (SSM2SetAngleFG) this.host;
                {
                    SetAngleBinding bind = (SetAngleBinding) target.getBind();
                    {
                        CHSesame5 sesame = (CHSesame5) this.target;
                        bind.lockControl.setLock(sesame);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(device, "device");
                View view = (View) this.target;
                {
                    TextView textView = view.findViewById(R.id.txDebug);
                    // If the view has no txDebug child, the update is skipped.
                    if (textView != null) {
                        // View.post queues the runnable on the view's message queue, so the text
                        // update runs on the UI thread.
                        textView.post(new DeviceStatusRunnable(view, 11, device));
                    }
                }
        }
    }

    @Override
    public void onBleDeviceStatusChanged(CHDevices device, CHDeviceStatus status, CHDeviceStatus otherStatus) {
        switch (this.kind) {
            case 0:
                // The listener itself is passed so the default handler receives this delegate.
                DeviceStatusDelegateDefaults.onBleDeviceStatusChanged(this, device, status, otherStatus);
                break;
            case 1:
                DeviceStatusDelegateDefaults.onBleDeviceStatusChanged(this, device, status, otherStatus);
                break;
            default:
                Intrinsics.checkNotNullParameter(device, "device");
                Intrinsics.checkNotNullParameter(status, "status");
                SesameBot2SettingFG fragment = (SesameBot2SettingFG) this.host;
                // Refreshes the fragment first, then applies the new status; otherStatus is not
                // used on this path.
                fragment.refreshState();
                fragment.applyStatus(status, device);
        }
    }

    public DeviceStatusListener(DeviceSettingHost host, Object target, int type) {
        this.kind = type;
        this.host = host;
        this.target = target;
    }
}
