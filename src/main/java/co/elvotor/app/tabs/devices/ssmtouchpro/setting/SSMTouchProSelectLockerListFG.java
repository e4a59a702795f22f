/*
 * Each time the view is created, lockers is rebuilt from the view model's device list. It keeps
 * Sesame2, Sesame5, Bot and Bike devices for which isAlreadyAdded is false, in the view model's
 * order. The list then goes to a ClickScriptEditor adapter in mode 3.
 */
package co.elvotor.app.tabs.devices.ssmtouchpro.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import app.ble.ClickScriptEditor;
import base.BaseDeviceFG;
import binding.Wm2SelectLockerListBinding;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesameBike;
import co.elvotor.sesame.open.device.CHSesameBot;

/**
 * Lists the user's locks that a Touch Pro keypad does not open yet; a click adds the lock to the
 * keypad (LockerClickListener case 0).
 */
public final class SSMTouchProSelectLockerListFG extends BaseDeviceFG {
    public final ArrayList<Object> lockers = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        // Inflated without a parent, and the binding is built by hand from the root and the
        // lockerList recycler view. The root must be a LinearLayout, or the cast fails.
        View view = getLayoutInflater().inflate(R.layout.select_locker_list, null, false);
        return new Wm2SelectLockerListBinding((LinearLayout) view, (RecyclerView) view.findViewById(R.id.lockerList));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The field outlives the view, so it is cleared first; otherwise a recreated view would
        // list each lock twice.
        this.lockers.clear();
        // devices.getValue() must not be null here, or the loop throws NullPointerException.
        for (Object obj : getDeviceViewModel().devices.getValue()) {
            CHDevices device = (CHDevices) obj;
            if ((device instanceof CHSesame2 || device instanceof CHSesame5 || device instanceof CHSesameBot || device instanceof CHSesameBike) && !isAlreadyAdded(device)) {
                this.lockers.add(device);
            }
        }
        RecyclerView list = ((Wm2SelectLockerListBinding) getBind()).recyclerView;
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(new ClickScriptEditor(this, this.lockers, 3));
    }
}
