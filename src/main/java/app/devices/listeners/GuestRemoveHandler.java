/*
 * Ignores the action item and runs TaskRunnable kind 13 with the host, device and member. It calls
 * run directly, so the task starts on whichever thread invokes this handler.
 */
package app.devices.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.colorpicker.SettingHost;
import app.ui.common.TaskRunnable;
import co.elvotor.server.CHUser;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * The member sheet's item (kind 12): takes the member's key to the device away on the server; the
 * member leaves the list when the server confirms.
 */
public final class GuestRemoveHandler implements Function1 {
    public final SettingHost fragment;
    public final CHDevices device;
    public final CHUser user;
    public final int kind;

    public GuestRemoveHandler(SettingHost fragment, CHDevices device, CHUser user, int kind) {
        this.fragment = fragment;
        this.device = device;
        this.user = user;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object actionItem) {
        // This call returns only after run returns, and then Unit goes back to the sheet.
        new TaskRunnable(this.fragment, this.device, this.user, 13).run();
        return Unit.INSTANCE;
    }
}
