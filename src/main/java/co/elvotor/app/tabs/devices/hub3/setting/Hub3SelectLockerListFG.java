/*
 * Collects every known device that is neither a CHHub3 nor a CHWifiModule2 and for which
 * isAlreadyAdded is false. It shows them through MultiTypeAdapter mode 4, built from this fragment
 * and the list view.
 */
package co.elvotor.app.tabs.devices.hub3.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import app.devices.callbacks.MultiTypeAdapter;
import base.BaseDeviceFG;
import binding.Wm2SelectLockerListBinding;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHWifiModule2;

/**
 * Lists the user's devices a Hub3 does not relay for yet; a click adds the device to the hub as
 * the Matter type its model calls for (DeviceSettingClickListener mode 9).
 */
public final class Hub3SelectLockerListFG extends BaseDeviceFG {
    /**
     * Rebuilt in full each time the view is created. It holds CHDevices objects.
     */
    public final ArrayList<Object> lockers = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        View view = getLayoutInflater().inflate(R.layout.select_locker_list, null, false);
        return new Wm2SelectLockerListBinding((LinearLayout) view, (RecyclerView) view.findViewById(R.id.lockerList));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Cleared first so that a recreated view does not list devices twice.
        this.lockers.clear();
        for (Object obj : getDeviceViewModel().devices.getValue()) {
            CHDevices device = (CHDevices) obj;
            // Hubs and Wi-Fi modules are left out, along with devices that isAlreadyAdded reports
            // for this hub.
            if (!(device instanceof CHHub3) && !(device instanceof CHWifiModule2) && !isAlreadyAdded(device)) {
                this.lockers.add(device);
            }
        }
        RecyclerView list = ((Wm2SelectLockerListBinding) getBind()).recyclerView;
        list.setAdapter(new MultiTypeAdapter(this, list, this.lockers, 4));
    }
}
