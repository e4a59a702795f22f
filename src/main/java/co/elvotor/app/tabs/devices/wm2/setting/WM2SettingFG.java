/*
 * Runs the settings screen of the Wi-Fi module 2 selected in the shared device view model. The
 * fragment is its own click listener for five rows, its own module delegate and its own Runnable.
 * run() redraws the name and info, and every status, mechanical or access-point report posts it to
 * the view, so the redraw happens on the UI thread. listItems holds the ids of the locks the
 * module relays for; it is refilled from each onSSM2KeysChanged report and passed on as a copy
 * when adding a lock. The firmware version arrives through versionData, which feeds the info line
 * while the view lives.
 */
package co.elvotor.app.tabs.devices.wm2.setting;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Map;

import androidx.viewbinding.ViewBinding;
import app.ble.ClickScriptEditor;
import app.colorpicker.BaseDeviceFragment;
import app.device.info.DeviceInfoHelper;
import app.device.util.AppUtils;
import app.devices.callbacks.ObserverWrapper;
import app.devices.callbacks.TextUpdateTask;
import app.devices.callbacks.Wm2SettingCallback;
import app.devices.listeners.NameInputHandler;
import app.devices.listeners.SesameResultMapper;
import app.dialog.input.InputAlertDialog;
import app.dialog.sheet.ActionSheet;
import app.dialog.style.ActionStyle;
import app.dialogitems.ActionItem;
import app.dialogoptions.DialogStyle;
import app.dialogoptions.DialogTheme;
import app.input.type.InputDialogType;
import app.input.type.TextInputType;
import app.sesame.delegate.DeviceViewModel;
import app.ui.UiTaskRunnable;
import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHWifiModule2;
import co.elvotor.sesame.open.device.CHWifiModule2Delegate;
import co.elvotor.sesame.open.device.CHWifiModule2MechSettings;
import ui.binding.Wm2SettingBinding;

/**
 * Settings of a Wi-Fi module 2: model, name, id, firmware version and network state, the Wi-Fi
 * network it uses (opens the SSID scan), the locks it relays for (add one, or tap one to take it
 * off), firmware update, and removing the module.
 */
public final class WM2SettingFG extends BaseDeviceFragment<Wm2SettingBinding> implements CHWifiModule2Delegate, View.OnClickListener, Runnable {
    /**
     * Its observer is added in onViewCreated with the view's lifecycle owner, so each new value
     * redraws the info line only while the view exists.
     */
    public final MutableLiveData<String> versionData = new MutableLiveData<>();
    /**
     * Lock ids shown by the list adapter, which holds this same list object. It is cleared and
     * refilled, never replaced.
     */
    public final ArrayList<String> listItems = new ArrayList<>();

    @Override
    public final ViewBinding getViewBinder() {
        return Wm2SettingBinding.inflate(getLayoutInflater());
    }

    public final DeviceViewModel getViewModel() {
        return getDeviceViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        Wm2SettingBinding bind = getBind();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        bind.recyclerView.setAdapter(new ClickScriptEditor(this, this.listItems, 7));
        bind.nameText.setOnClickListener(this);
        bind.ssidRow.setOnClickListener(this);
        bind.addLockerRow.setOnClickListener(this);
        bind.updateRow.setOnClickListener(this);
        bind.deleteRow.setOnClickListener(this);
        // The firmware version (Wm2SettingCallback 1) shows in the info line (Wm2SettingCallback 5).
        this.versionData.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new Wm2SettingCallback(this, 5)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        CHWifiModule2 device = (CHWifiModule2) getDeviceViewModel().selectedDevice.getValue();
        // From here on the module's reports come to this fragment. It is set before run() and
        // getSesames so that reports they cause reach this screen.
        device.setDelegate(this);
        run();
        device.getSesames(new SesameResultMapper(21));
    }

    /**
     * Shows the module's name, info and network state (Wm2SettingCallback 0, which also asks for
     * the firmware version).
     */
    @Override
    public final void run() {
        CHDevices device = getDeviceViewModel().selectedDevice.getValue();
        // Without a device or a binding, nothing is drawn.
        if (device == null || getBind() == null) {
            return;
        }
        getBind().nameText.setText(DeviceInfoHelper.getName(device));
        new Wm2SettingCallback(this, 0).invoke(device);
    }

    /**
     * Tells the rows apart by view id; an id that matches none does nothing. The name row opens a
     * text dialog filled with the current name, and its confirm goes to a NameInputHandler for
     * this device.
     */
    @Override
    public final void onClick(View view) {
        CHDevices device = getDeviceViewModel().selectedDevice.getValue();
        int id = view.getId();
        if (id == R.id.nameTxtv) {
            InputAlertDialog dialog = new InputAlertDialog(requireContext(), InputDialogType.InputText);
            dialog.setTitle(getString(R.string.edit_name));
            dialog.setContent(DeviceInfoHelper.getName(device));
            dialog.setInputType(TextInputType.Text);
            dialog.setHint("");
            dialog.setConfirmListener(new NameInputHandler(dialog, this, device, 6));
            dialog.setCancelText(getString(R.string.cancel));
            dialog.show();
        } else if (id == R.id.ssidRow) {
            AppUtils.navigate(this, R.id.to_wm2ScanSSID);
        } else if (id == R.id.addLockerRow) {
            Bundle arguments = new Bundle();
            // A copy of listItems goes into the arguments, so a later refill here does not change
            // what the next screen received.
            arguments.putStringArrayList("data", new ArrayList<>(this.listItems));
            AppUtils.safeNavigateWithArgs(this, R.id.to_wm2SelectLocker, arguments);
        } else if (id == R.id.updateRow) {
            ActionSheet sheet = new ActionSheet(getString(R.string.update_firmware), "", DialogStyle.IOS, DialogTheme.LIGHT);
            // The sheet offers a single action, and the update starts only when that action is
            // picked.
            sheet.getActions().add(new ActionItem(getString(R.string.update_firmware), ActionStyle.DEFAULT, new Wm2SettingCallback(this, 7)));
            sheet.show((AppCompatActivity) requireActivity());
        } else if (id == R.id.deleteRow) {
            // Removal shows two destructive choices under the device's name, removing the device
            // or removing only the key, each handled by its own Wm2SettingCallback.
            ActionSheet sheet = new ActionSheet(DeviceInfoHelper.getName(device), "", DialogStyle.IOS, DialogTheme.LIGHT);
            sheet.getActions().add(new ActionItem(getString(R.string.remove_device), ActionStyle.NEGATIVE, new Wm2SettingCallback(this, 2)));
            sheet.getActions().add(new ActionItem(getString(R.string.remove_key_only), ActionStyle.NEGATIVE, new Wm2SettingCallback(this, 6)));
            sheet.show((AppCompatActivity) requireActivity());
        }
    }

    /**
     * Runs the task on the UI thread through the view's queue. When there is no view, the task is
     * dropped, not kept for later.
     */
    public final void postToView(Runnable runnable) {
        View view = getView();
        if (view != null) {
            view.post(runnable);
        }
    }

    /**
     * Status, mechanical and access-point reports all lead to the same full redraw through run(),
     * posted to the view.
     */
    @Override
    public final void onBleDeviceStatusChanged(CHDevices device, CHDeviceStatus status, CHDeviceStatus shadowStatus) {
        postToView(this);
    }

    @Override
    public final void onMechStatus(CHDevices device) {
        postToView(this);
    }

    @Override
    public final void onAPSettingChanged(CHWifiModule2 device, CHWifiModule2MechSettings settings) {
        postToView(this);
    }

    @Override
    public final void onOTAProgress(CHWifiModule2 device, byte percent) {
        // The percent goes into a TextUpdateTask posted to the view, so the progress text changes
        // on the UI thread.
        postToView(new TextUpdateTask(this, percent, 0));
    }

    /**
     * The locks the module relays for changed: the list shows their ids (UiTaskRunnable 5).
     */
    @Override
    public final void onSSM2KeysChanged(CHWifiModule2 device, Map ssm2Keys) {
        // The list is refilled on the calling thread and only the redraw is posted. Each key is
        // cast to String, so the keys must be Strings. For example, keys A and B give two rows, A
        // and B, in the map's key order.
        this.listItems.clear();
        for (Object key : ssm2Keys.keySet()) {
            this.listItems.add((String) key);
        }
        postToView(new UiTaskRunnable(5, this));
    }
}
