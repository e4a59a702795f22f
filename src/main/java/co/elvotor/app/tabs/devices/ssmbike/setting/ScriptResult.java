/*
 * Receives the result of a Bot2 script read or write and updates SesameClickScriptFG on its UI
 * thread. invoke drops the result if the fragment has no view. A failure stops the refresh spinner
 * and shows a toast; a read's data goes to ClickScriptTask, and a save is confirmed with a toast.
 */
package co.elvotor.app.tabs.devices.ssmbike.setting;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import app.clickscript.ClickScriptTask;
import co.elvotor.app.R;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.Bot2Action;
import java.util.List;

import kotlin.Triple;
import y5.i_2;

/**
 * A Bot2's answer to the click-script editor: kind 0 a script read (its steps are shown), kind 1
 * a script saved.
 */
public final class ScriptResult implements Function1 {
    public final SesameClickScriptFG fragment;
    public final int scriptIndex;
    public final int kind;

    public ScriptResult(SesameClickScriptFG fragment, int scriptIndex, int kind) {
        this.fragment = fragment;
        this.scriptIndex = scriptIndex;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        View view = this.fragment.getView();
        if (view == null) {
            // With the view gone there is nothing to update; returning Unit keeps the Kotlin
            // Function1 contract.
            return Unit.INSTANCE;
        }
        Object value = ((i_2) result).e;
        // A non-null Throwable from i_2.a marks a failed result, whichever kind was asked for.
        Throwable error = i_2.a(value);
        if (error != null) {
            view.post(() -> {
                this.fragment.getBind().swipeRefresh.setRefreshing(false);
                app.toast.ToastUtil.show(this.fragment, error.getMessage());
            });
        } else if (this.kind == 0) {
            // A read's data is a Triple of an Integer, a byte array and a list of Bot2Action,
            // passed to ClickScriptTask in that order.
            Triple script = (Triple) ((CHResultState) value).getData();
            view.post(new ClickScriptTask(this.fragment, (Integer) script.getFirst(), (byte[]) script.getSecond(), (List<Bot2Action>) script.getThird()));
        } else {
            view.post(() -> {
                this.fragment.getBind().swipeRefresh.setRefreshing(false);
                app.toast.ToastUtil.show(this.fragment, this.fragment.getString(R.string.script_saved));
            });
        }
        return Unit.INSTANCE;
    }
}
