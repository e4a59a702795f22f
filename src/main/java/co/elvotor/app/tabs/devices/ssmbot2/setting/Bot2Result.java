/*
 * Reports a failed Bot2 command as a toast on the fragment's view; a successful result, or a
 * failure that arrives when the fragment has no view, is ignored.
 */
package co.elvotor.app.tabs.devices.ssmbot2.setting;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import y5.i_2;

/**
 * A Bot2's answer to a command from its settings screen: a failure is shown.
 */
public final class Bot2Result implements Function1 {
    public final SesameBot2SettingFG fragment;

    public Bot2Result(SesameBot2SettingFG fragment) {
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object result) {
        Throwable error = i_2.a(((i_2) result).e);
        View view = this.fragment.getView();
        if (error != null && view != null) {
            // Posted so the toast is shown on the UI thread.
            view.post(() -> app.toast.ToastUtil.show(this.fragment, error.getMessage()));
        }
        return Unit.INSTANCE;
    }
}
