/*
 * Reuses the Sesame 2 settings page for a Sesame 5 and replaces only the two reads that cast to
 * CHSesame2. The auto-lock switch is filled from getMechSetting instead of a query to the lock.
 * The notification state is asked of the CHSesame5.
 */
package co.elvotor.app.tabs.devices.ssm5.setting;

import app.ble.ActionHandler;
import app.ui.common.TaskRunnable;

import co.elvotor.app.tabs.devices.ssm2.setting.SSM2SettingFG;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame5;

import ui.binding.SettingsPageBinding;

/**
 * The settings of a Sesame 5: as a Sesame 2's, its auto-lock shown by TaskRunnable kind 3 from the
 * lock's settings and its push notices by ActionHandler kind 5.
 */
public final class SSM5SettingFG extends SSM2SettingFG {

    @Override
    protected void readSettings(CHDevices device) {
        SettingsPageBinding bind = (SettingsPageBinding) getBind();
        // With no mechanical settings yet, the switch keeps its state from the layout.
        if (((CHSesame5) device).getMechSetting() != null) {
            bind.firstSwitch.post(new TaskRunnable(this, device, bind.firstSwitch, 3));
        }
    }

    @Override
    protected void readNotification(CHDevices device, String token) {
        ((CHSesame5) device).isNotificationEnabled(token, new ActionHandler(this, 5, token));
    }
}
