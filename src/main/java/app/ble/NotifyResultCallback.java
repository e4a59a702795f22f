/*
 * Reads the result of a notification request and, on success, posts the switch update to the
 * screen's view.
 */
package app.ble;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.colorpicker.SettingHost;

import co.elvotor.app.tabs.devices.ssm2.setting.SSM2SettingFG;

import y5.i_2;
import kotlin.Unit;

/**
 * The answer to turning a Sesame 2's push notices on (kind 0) or off (kind 1): the notification
 * switch shows the new state once the request succeeded.
 */
public final class NotifyResultCallback implements Function1 {
    public final SSM2SettingFG fragment;
    public final int kind;

    public NotifyResultCallback(SSM2SettingFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        View view = this.fragment.getView();
        // No view means the screen is gone; a failed result leaves the switch as it was.
        if (view != null && ((i_2) result).isSuccess()) {
            boolean enabled = this.kind == 0;
            // Mask 2 forces busy to false, so the switch is also enabled again.
            view.post(() -> SettingHost.refreshSwitchState(this.fragment, enabled, false, 2));
        }
        return Unit.INSTANCE;
    }
}
