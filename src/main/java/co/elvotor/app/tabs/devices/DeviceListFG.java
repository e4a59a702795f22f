/*
 * The devices tab. It binds the device list from the shared DeviceViewModel to a draggable
 * RecyclerView and opens a device's screen when its row is tapped. The adapter calls back through
 * invoke, and the view model's list LiveData calls back through onChanged. The list is observed
 * before it is refreshed, so the first load reaches the screen.
 */
package co.elvotor.app.tabs.devices;

import kotlin.Unit;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.colorpicker.BaseDeviceFragment;
import app.device.list.DeviceListAdapter;
import app.device.list.ItemMoveCallback;
import app.device.util.AppUtils;
import app.sesame.delegate.DeviceViewModel;
import app.ui.UiTaskRunnable;
import app.ui.ViewClickListener;

import co.elvotor.app.R;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.elvotor.sesame.open.device.CHSesameBot;
import co.elvotor.sesame.open.device.CHSesameBot2;
import co.elvotor.sesame.open.device.CHSesameTouchPro;
import co.elvotor.sesame.open.device.CHWifiModule2;

import listener.DeviceListener;

import androidx.viewbinding.ViewBinding;

import ui.binding.DeviceListBinding;

/**
 * The devices tab: the user's devices in their saved order, dragged to reorder; a tap opens the
 * device, + adds a device in range, QR adds a key from a QR code.
 */
public final class DeviceListFG extends BaseDeviceFragment<DeviceListBinding> implements DeviceListener, Observer {
    @Override
    public ViewBinding getViewBinder() {
        return DeviceListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        DeviceListBinding bind = (DeviceListBinding) getBind();
        DeviceViewModel viewModel = deviceViewModel();
        // This fragment is the adapter's row callback, which is how a tap reaches invoke.
        DeviceListAdapter adapter = new DeviceListAdapter(viewModel, this);
        bind.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        bind.recyclerView.setAdapter(adapter);
        // The empty view shows in place of the list when it has no rows.
        bind.recyclerView.setEmptyView(bind.emptyView);
        // ItemMoveCallback wraps the same adapter, so drags move rows in that adapter.
        new ItemTouchHelper(new ItemMoveCallback(adapter)).attachToRecyclerView(bind.recyclerView);
        // ViewClickListener kinds 13 and 14 carry the add and QR actions respectively.
        bind.addButton.setOnClickListener(new ViewClickListener(13, this));
        bind.qrButton.setOnClickListener(new ViewClickListener(14, this));
        // Tied to the view's lifecycle, so the observer is dropped with the view and is not added
        // twice when the view is rebuilt.
        viewModel.devices.observe(getViewLifecycleOwner(), this);
        // Called after observe so the refreshed list is delivered to onChanged.
        viewModel.refreshDevices();
    }

    /**
     * The device list changed: show it again once the list is not laying out.
     */
    @Override
    public void onChanged(Object devices) {
        // Runs at once on the calling thread; UiTaskRunnable kind 24 receives this fragment.
        new UiTaskRunnable(24, this).run();
    }

    /**
     * A device row was tapped: it becomes the selected device and its screen opens. A bike lock
     * has no screen; the widget's and notification's actions unlock it.
     */
    @Override
    public Object invoke(Object obj) {
        CHDevices device = (CHDevices) obj;
        // Set before navigating so the opened screen can read the device from the shared view
        // model.
        deviceViewModel().selectedDevice.setValue(device);
        // Sesame2 and Sesame5 share one destination.
        if (device instanceof CHSesame2 || device instanceof CHSesame5) {
            AppUtils.safeNavigate(this, R.id.action_to_sesame);
        } else if (device instanceof CHSesameTouchPro) {
            AppUtils.safeNavigate(this, R.id.to_touchPro);
        } else if (device instanceof CHHub3) {
            AppUtils.safeNavigate(this, R.id.to_hub3);
        } else if (device instanceof CHWifiModule2) {
            AppUtils.safeNavigate(this, R.id.to_wm2);
        } else if (device instanceof CHSesameBot) {
            AppUtils.safeNavigate(this, R.id.to_bot);
        } else if (device instanceof CHSesameBot2) {
            // A device of any other type is still selected, but no screen opens.
            AppUtils.safeNavigate(this, R.id.to_bot2);
        }
        return Unit.INSTANCE;
    }
}
