/*
 * Shows a scrolling list of candidate devices from the shared device view model, which the user
 * can pick from. getViewBinder inflates a layout that must contain a RecyclerView. onViewCreated
 * keeps only devices of four types that isAlreadyAdded rejects and passes them to a
 * MultiTypeAdapter. All six Wi-Fi-module and status callbacks forward to the shared default
 * implementations, so this class adds no handling of its own for those events.
 */
package co.elvotor.app.tabs.devices.wm2.setting;

import app.devices.callbacks.MultiTypeAdapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.sesame.open.device.DeviceStatusDelegateDefaults;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesameBike;
import co.elvotor.sesame.open.device.CHSesameBot;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2Delegate;
import co.elvotor.sesame.open.device.WifiModule2DelegateDefaults;
import co.elvotor.sesame.open.device.CHWifiModule2MechSettings;

import java.util.ArrayList;
import java.util.Map;

import base.BaseDeviceFG;

import binding.Wm2SelectLockerListBinding;

import kotlin.collections.CollectionsKt;

public final class WM2SelectLockerListFG extends BaseDeviceFG implements CHWifiModule2Delegate {

    /**
     * Each override passes this fragment as the delegate argument so the default implementation
     * can act on its behalf.
     */
    @Override // co.elvotor.sesame.open.device.CHWifiModule2Delegate
    public final void onAPSettingChanged(CHWifiModule2 wifiModule2, CHWifiModule2MechSettings mechSettings) {
        WifiModule2DelegateDefaults.onAPSettingChanged(this, wifiModule2, mechSettings);
    }

    @Override
    public final void onBleDeviceStatusChanged(CHDevices device, CHDeviceStatus status, CHDeviceStatus status2) {
        DeviceStatusDelegateDefaults.onBleDeviceStatusChanged(this, device, status, status2);
    }

    @Override
    public final void onMechStatus(CHDevices device) {
        DeviceStatusDelegateDefaults.onMechStatus(this, device);
    }

    @Override // co.elvotor.sesame.open.device.CHWifiModule2Delegate
    public final void onOTAProgress(CHWifiModule2 wifiModule2, byte b) {
        WifiModule2DelegateDefaults.onOTAProgress(this, wifiModule2, b);
    }

    @Override // co.elvotor.sesame.open.device.CHWifiModule2Delegate
    public final void onSSM2KeysChanged(CHWifiModule2 wifiModule2, Map map) {
        WifiModule2DelegateDefaults.onSSM2KeysChanged(this, wifiModule2, map);
    }

    @Override // co.elvotor.sesame.open.device.CHWifiModule2Delegate
    public final void onScanWifiSID(CHWifiModule2 wifiModule2, String str, short s) {
        WifiModule2DelegateDefaults.onScanWifiSID(this, wifiModule2, str, s);
    }

    @Override
    public final ViewBinding getViewBinder() {
        // Inflated with no parent and attach set to false, so layout parameters are not taken from
        // a container.
        View view = getLayoutInflater().inflate(2131493002, null, false);
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131296689);
        // A layout without the required list child fails here at inflation time with the resource
        // name, instead of later with a null view.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(2131296689);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout's root view must be a LinearLayout, or this cast throws a ClassCastException.
        return new Wm2SelectLockerListBinding((LinearLayout) view, recyclerView);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The cast holds because getBind returns the binding that getViewBinder builds.
        Wm2SelectLockerListBinding wm2SelectLockerListBinding = (Wm2SelectLockerListBinding) getBind();
        RecyclerView recyclerView = wm2SelectLockerListBinding.recyclerView;
        Iterable list = getDeviceViewModel().devices.getValue();
        ArrayList<Object> newDeviceList = new ArrayList<>();
        // Only lockers and bots that are not already taken are offered for selection
        for (Object obj : list) {
            CHDevices device = (CHDevices) obj;
            Intrinsics.checkNotNullParameter(device, "it");
            // A CHWifiModule2 in the list fails the type test and is dropped. A CHSesame5 is kept
            // only if isAlreadyAdded returns false for it.
            if (((device instanceof CHSesame2) || (device instanceof CHSesame5) || (device instanceof CHSesameBot) || (device instanceof CHSesameBike)) && !isAlreadyAdded(device)) {
                newDeviceList.add(obj);
            }
        }
        // toMutableList returns a new list, so the adapter holds its own list rather than
        // newDeviceList.
        ArrayList list2 = (ArrayList) CollectionsKt.toMutableList(newDeviceList);
        recyclerView.setAdapter(new MultiTypeAdapter(this, recyclerView, list2, 0));
    }
}
