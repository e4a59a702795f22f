/*
 * A Function0 whose invoke casts target to the device list fragment, gives the list adapter the
 * view model's current devices, and redraws the list.
 */
package d;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.device.list.DeviceListAdapter;

import co.elvotor.app.tabs.devices.DeviceListFG;

import ui.binding.DeviceListBinding;

/**
 * Kind 7: shows the device list's current devices again.
 */
public final class d_2 implements Function0 {
    public final int kind;
    public final Object target;

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        DeviceListFG fragment = (DeviceListFG) this.target;
        // Assumes the binding's list holds a DeviceListAdapter; any other adapter fails the cast.
        DeviceListAdapter adapter = (DeviceListAdapter) ((DeviceListBinding) fragment.getBind()).recyclerView.getAdapter();
        adapter.listItems = fragment.deviceViewModel().devices.getValue();
        // notifyDataSetChanged redraws every row, because the whole item list was replaced.
        adapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
