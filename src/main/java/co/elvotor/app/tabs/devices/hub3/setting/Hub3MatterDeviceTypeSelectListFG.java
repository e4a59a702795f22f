/*
 * Builds one row for every MatterProductModel constant, labelled with the constant's name. It
 * finds the device whose id was passed in the arguments and hands that device, this fragment and
 * the rows to MultiTypeAdapter mode 2.
 */
package co.elvotor.app.tabs.devices.hub3.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import app.devices.callbacks.MultiTypeAdapter;
import app.hub3.Hub3MatterType;
import base.BaseDeviceFG;
import binding.Wm2SelectLockerListBinding;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.MatterProductModel;

/**
 * Lists the Matter device types a device (given by id under "deviceId") can be added to a Hub3
 * as; a click adds it as that type (DeviceSettingClickListener mode 8).
 */
public final class Hub3MatterDeviceTypeSelectListFG extends BaseDeviceFG {
    public final ArrayList<Object> types = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        View view = getLayoutInflater().inflate(R.layout.select_locker_list, null, false);
        return new Wm2SelectLockerListBinding((LinearLayout) view, (RecyclerView) view.findViewById(R.id.lockerList));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((TextView) view.findViewById(R.id.listTitle)).setText(R.string.select_matter_type);
        Bundle arguments = getArguments();
        // With no arguments the id is null, and equalsIgnoreCase(null) is false, so device stays
        // null and is passed to the adapter as null.
        String deviceId = arguments == null ? null : arguments.getString("deviceId");
        CHDevices device = null;
        // The loop does not stop at a match, so if several devices match the id, the last one
        // wins.
        for (Object obj : getDeviceViewModel().devices.getValue()) {
            if (String.valueOf(((CHDevices) obj).getDeviceId()).equalsIgnoreCase(deviceId)) {
                device = (CHDevices) obj;
            }
        }
        // The list is cleared first so that a recreated view does not list every type twice.
        this.types.clear();
        for (MatterProductModel model : MatterProductModel.values()) {
            this.types.add(new Hub3MatterType(model.name(), model));
        }
        RecyclerView list = ((Wm2SelectLockerListBinding) getBind()).recyclerView;
        list.setAdapter(new MultiTypeAdapter(device, this, this.types, 2));
    }
}
