/*
 * Lists the user's devices so that one can be shared with the friend selected in FriendViewModel.
 * onViewCreated filters the device view model's devices and shows them through a ClickScriptEditor
 * adapter. giveDeviceToFriend builds a user key for a chosen device and role, then sends it with
 * the friend's ID to CHLoginAPIManager. Each overridden Wi-Fi module and device-status callback is
 * forwarded unchanged to the shared default helpers, with this fragment passed in.
 */
package co.elvotor.app.tabs.friend;

import app.ble.ClickScriptEditor;
import fragments.BaseListFragment;
import app.device.info.DeviceInfoHelper;
import keys.KeyUploadRecord;
import logging.AppLog;
import viewmodels.FriendViewModel;
import views.ViewFinder;
import handlers.ResultCallback;
import handlers.SelectStoreProducer;
import bindings.FriendSelectBinding;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import O3.t_2;

import androidx.viewbinding.ViewBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import co.elvotor.app.R;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;
import co.elvotor.server.CHUserKeyFriendID;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHProductModel;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2Delegate;
import co.elvotor.sesame.open.device.CHWifiModule2MechSettings;
import co.elvotor.sesame.open.device.DeviceStatusDelegateDefaults;
import co.elvotor.sesame.open.device.WifiModule2DelegateDefaults;

import java.util.ArrayList;
import java.util.Map;

public final class FriendSelectLockerListFG extends BaseListFragment implements CHWifiModule2Delegate {

    /**
     * Shares FriendViewModel through AppLog.viewModels with three SelectStoreProducer instances;
     * giveDeviceToFriend reads it directly through getValue.
     */
    public final t_2 viewModel = AppLog.viewModels(this, Reflection.getOrCreateKotlinClass(FriendViewModel.class), new SelectStoreProducer(this, 0), new SelectStoreProducer(this, 1), new SelectStoreProducer(this, 2));


    /**
     * None of the delegate methods adds behaviour of its own; changing one means replacing its
     * call to the defaults helper.
     */
    @Override
    public final void onSSM2KeysChanged(CHWifiModule2 device, Map keys) {
        WifiModule2DelegateDefaults.onSSM2KeysChanged(this, device, keys);
    }

    @Override
    public final void onAPSettingChanged(CHWifiModule2 device, CHWifiModule2MechSettings settings) {
        WifiModule2DelegateDefaults.onAPSettingChanged(this, device, settings);
    }

    @Override
    public final void onMechStatus(CHDevices device) {
        DeviceStatusDelegateDefaults.onMechStatus(this, device);
    }

    @Override
    public final void onBleDeviceStatusChanged(CHDevices device, CHDeviceStatus status, CHDeviceStatus oldState) {
        DeviceStatusDelegateDefaults.onBleDeviceStatusChanged(this, device, status, oldState);
    }

    @Override
    public final void onScanWifiSID(CHWifiModule2 device, String ssid, short rssi) {
        WifiModule2DelegateDefaults.onScanWifiSID(this, device, ssid, rssi);
    }

    @Override
    public final void onOTAProgress(CHWifiModule2 device, byte progress) {
        WifiModule2DelegateDefaults.onOTAProgress(this, device, progress);
    }

    @Override
    public ViewBinding getViewBinder() {


        // Only device_list is required, and the root must be a LinearLayout. A missing list view
        // throws NullPointerException naming R.id.device_list.
        View root = getLayoutInflater().inflate(R.layout.activity_friend_select_locker, null, false);
        int id = R.id.device_list;

        RecyclerView _deviceList = (RecyclerView) ViewFinder.find(root, id);

        if (_deviceList != null) {
            return new FriendSelectBinding((LinearLayout) root, _deviceList);
        } else {
            String missingId = root.getResources().getResourceName(id);

            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView deviceList = ((FriendSelectBinding)getBind()).deviceList;

        // devices must hold a value here, because iterating over null throws NullPointerException.
        Iterable allDevices = this.getDeviceViewModel().devices.getValue();

        ArrayList list = new ArrayList();

        // Skip devices of type 2 and WM2 modules.
        for (Object t : allDevices) {


            // A device is kept only when both tests pass. A WM2 module is dropped even if its
            // typeOf is not 2, and a type-2 device is dropped whatever its model.
            if (DeviceInfoHelper.typeOf((CHDevices) t) != 2 && ((CHDevices) t).getProductModel().productType() != CHProductModel.WM2.productType()) {
                list.add(t);
            }
        }

        // The filtered list is copied into a new ArrayList before it reaches the adapter.
        deviceList.setAdapter(new ClickScriptEditor(this, (ArrayList)CollectionsKt.toMutableList(list), 11));

    }


    /**
     * Static helper that takes the fragment explicitly. A friend must be selected, or checkNotNull
     * throws before any key is built. The role is passed through unchanged into the key.
     */
    public static final void giveDeviceToFriend(FriendSelectLockerListFG fragment, CHDevices device, int role) {
        Object friend = ((FriendViewModel) fragment.viewModel.getValue()).selectedFriend.getValue();
        Intrinsics.checkNotNull(friend);
        String friendID = ((CHUser) friend).getSub();

        // The key combines the device's own key, the role and DeviceInfoHelper.keyOf(device), with
        // the last argument left null.
        CHUserKey key = KeyUploadRecord.createUserKey(
                device.getKey(),
                role,
                DeviceInfoHelper.keyOf(device),
                null
        );
        CHUserKeyFriendID keyFriendID = new CHUserKeyFriendID(key, friendID);

        AppLog.log("hcia", "CHUserKeyFriendID friendID:" + friendID);
        // The friend's sub is both logged and paired with the key; the server's answer goes to
        // ResultCallback(fragment, 0).
        CHLoginAPIManager.INSTANCE.giveFriendDevice(keyFriendID, new ResultCallback(fragment, 0));
    }
}
