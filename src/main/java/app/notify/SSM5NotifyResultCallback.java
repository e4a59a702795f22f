/*
 * Updates the Sesame 5 settings screen after a push-notice request. On failure, or when the
 * fragment has no view, nothing happens, so the switch keeps its previous state.
 */
package app.notify;

import android.view.View;

import kotlin.jvm.functions.Function1;

import app.colorpicker.SettingHost;

import co.elvotor.app.tabs.devices.ssm5.setting.SSM5SettingFG;

import y5.i_2;
import kotlin.Unit;

/**
 * The answer to turning a Sesame 5's push notices on (kind 1) or off (kind 2): the notification
 * switch shows the new state once the request succeeded.
 */
public final class SSM5NotifyResultCallback implements Function1 {
    public final SSM5SettingFG fragment;
    public final int kind;

    public SSM5NotifyResultCallback(SSM5SettingFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        View view = this.fragment.getView();
        if (view != null && ((i_2) result).isSuccess()) {
            // Kind 1 means on; any other kind, such as 2, means off.
            boolean enabled = this.kind == 1;
            // Posted to the view so the switch is updated on the UI thread.
            view.post(() -> SettingHost.refreshSwitchState(this.fragment, enabled, false, 2));
        }
        return Unit.INSTANCE;
    }
}
