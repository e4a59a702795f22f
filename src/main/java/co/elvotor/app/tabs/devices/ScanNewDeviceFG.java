/*
 * The add-device screen. run() rebuilds two parallel lists, the unregistered devices in range and
 * one row per device, and refreshes the adapter. The BLE scan calls invoke, which schedules run()
 * again on the view. A tapped row also arrives at invoke, which uses the row's index to find and
 * register its device.
 */
package co.elvotor.app.tabs.devices;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.ble.ActionHandler;
import app.colorpicker.BaseDeviceFragment;
import app.device.list.BotItem;
import app.device.list.MultiTypeAdapter;
import app.sesame.delegate.DeviceViewModel;

import co.elvotor.sesame.open.CHBleManager;
import co.elvotor.sesame.open.device.CHDevices;

import app.device.info.DeviceInfoHelper;

import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ScanNewDeviceBinding;

/**
 * Add a device: lists the unregistered devices in range, one row each; tapping one registers it
 * (ActionHandler's default kind) and then opens its screen.
 */
public final class ScanNewDeviceFG extends BaseDeviceFragment<ScanNewDeviceBinding> implements Function1, Runnable {
    /** The devices in range, in the order of their rows. */
    public final ArrayList<CHDevices> found = new ArrayList<>();
    /**
     * Rows line up with found by index, because both are rebuilt together in run.
     */
    public final ArrayList<BotItem> rows = new ArrayList<>();

    @Override
    public ViewBinding getViewBinder() {
        return ScanNewDeviceBinding.inflate(getLayoutInflater());
    }

    public DeviceViewModel getListViewModel() {
        return deviceViewModel();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScanNewDeviceBinding bind = (ScanNewDeviceBinding) getBind();
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // This fragment is the adapter's callback, so row taps reach invoke as a BotItem.
        bind.recyclerView.setAdapter(new MultiTypeAdapter(this.rows, this, 0));
        bind.recyclerView.setEmptyView(bind.emptyView);
        // Run once before scanning, so devices already seen appear at once.
        run();
        // This fragment is passed as the scan callback, so each scan answer comes back through
        // invoke.
        CHBleManager.INSTANCE.enableScan(true, this);
    }

    /**
     * Shows the devices now in range.
     */
    @Override
    public void run() {
        // Bails out when the view is gone; a posted run can outlive it.
        if (getView() == null) {
            return;
        }
        List<CHDevices> devices = CHBleManager.INSTANCE.getUnregisteredDevices();
        // found and rows are both cleared and refilled from the same snapshot, so index i means
        // the same device in each.
        this.found.clear();
        this.found.addAll(devices);
        this.rows.clear();
        for (int i = 0; i < devices.size(); i++) {
            // The row's id is its index: with three devices, the third row gets id 2 and stands
            // for found.get(2).
            this.rows.add(new BotItem(DeviceInfoHelper.getName(devices.get(i)), i));
        }
        ((ScanNewDeviceBinding) getBind()).recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * A tapped row registers its device; any other value is the scan's answer, after which the
     * rows are shown again.
     */
    @Override
    public Object invoke(Object obj) {
        if (obj instanceof BotItem) {
            // The tap maps back through the id; if a rebuild has shrunk found since the row was
            // drawn, get throws IndexOutOfBoundsException.
            CHDevices device = this.found.get(((BotItem) obj).id);
            // ActionHandler kind 29 is given both the fragment and the device, so it can act on
            // the device after registration.
            device.register(new ActionHandler(this, 29, device));
        } else if (getView() != null) {
            // Posted so the rebuild runs on the UI thread, not on the thread that delivered the
            // scan answer.
            getView().post(this);
        }
        return Unit.INSTANCE;
    }
}
