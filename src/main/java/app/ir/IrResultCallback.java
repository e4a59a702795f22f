/*
 * Receives the result of a Hub3 call and acts on it by kind. Kinds 13 and 14 form a chain. After a
 * mode change, kind 14 asks the hub for its mode with a new kind 13 callback. That callback's
 * answer is then posted to the screen's view.
 */
package app.ir;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.runnable.DispatchRunnable;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3IRControlFG;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHHub3;

/**
 * Result of a Hub3 call. Kinds 9 (renaming an IR code), 11 (setting the Wi-Fi SSID) and 12
 * (setting the Wi-Fi password) are not waited for: the hub reports the change through its
 * delegate, so the result is only taken. Kind 13 answers an IR mode query and shows the mode's
 * panel (DispatchRunnable's IR mode case); kind 14 answers an IR mode change and asks for the mode.
 */
public final class IrResultCallback implements Function1 {
    public final int kind;
    public final Hub3IRControlFG fragment;

    /**
     * Used for kinds that never touch the fragment, so the fragment stays null.
     */
    public IrResultCallback(int kind) {
        this.kind = kind;
        this.fragment = null;
    }

    public IrResultCallback(Hub3IRControlFG fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        Object value = ((y5.i_2) obj).e;
        // A result whose value is a y5.h_2 returns here for every kind, before the kind is looked
        // at.
        if (value instanceof y5.h_2) {
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 13: {
                // No view means the screen is gone, so the answer is dropped.
                View view = this.fragment.getView();
                if (view != null) {
                    // The value is cast to CHResultState, and 29 selects DispatchRunnable's IR
                    // mode case.
                    view.post(new DispatchRunnable((CHResultState) value, 29, this.fragment));
                }
                return Unit.INSTANCE;
            }
            case 14: {
                // The query is sent only while the fragment is attached, since it reads the device
                // from the fragment's view model.
                if (this.fragment.isAdded()) {
                    ((CHHub3) this.fragment.getDeviceViewModel().selectedDevice.getValue()).irModeGet(new IrResultCallback(this.fragment, 13));
                }
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
