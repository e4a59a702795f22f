/*
 * Builds a settings screen once its view exists: the member list gets a WifiRssiAdapter over
 * items, pull-down and first load both go through refreshList, the info rows are filled by
 * DeviceActionHandler mode 8, and ListenerHub becomes the Bluetooth status delegate until
 * onDestroyView clears it. Results of the member query come back through DeviceActionHandler mode
 * 0, and HostTask kinds act on the list and spinner.
 */
package app.colorpicker;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import androidx.viewbinding.ViewBinding;
import app.devices.callbacks.WifiRssiAdapter;
import app.settings.DeviceHost;
import app.tasks.ListenerHub;
import co.elvotor.sesame.open.CHBleManager;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameProtocolMechStatus;

/**
 * Base of a device's settings screen: the device info rows and the battery, the info rows filled again when the Bluetooth scan
 * starts or stops (ListenerHub as the scan's status delegate), and the member list (users, guest
 * keys and their users), read from the server and refreshed by pulling down.
 */
public abstract class SettingHost extends BaseDeviceFragment<ViewBinding> implements SettingHostBase, DeviceHost {
    public final ArrayList<Object> items = new ArrayList<>();
    /**
     * The same list object as items, not a copy; changes through either name show in the adapter.
     */
    public final ArrayList<Object> guestList = items;
    /**
     * False from onViewCreated until onDestroyView sets it, before the view is torn down.
     */
    public boolean isClosing;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isClosing = false;
        CHDevices device = deviceViewModel().selectedDevice.getValue();
        RecyclerView list = view.findViewById(2131296604);
        if (list != null) {
            list.setLayoutManager(new LinearLayoutManager(view.getContext()));
            // The adapter reads items directly, so the member query must fill items before the
            // list is redrawn.
            list.setAdapter(new WifiRssiAdapter(this, list, device, items));
        }
        SwipeRefreshLayout refresh = view.findViewById(2131297006);
        if (refresh != null) {
            refresh.setOnRefreshListener(this::refreshList);
        }
        new DeviceActionHandler(this, 8).invoke(device);
        TextView battery = view.findViewById(co.elvotor.app.R.id.settings_battery_text);
        if (battery != null) {
            CHSesameProtocolMechStatus status = device.getMechStatus();
            // A device with no mechanical status yet shows an empty battery text.
            battery.setText(status != null ? getString(co.elvotor.app.R.string.sdk_battery, status.getBatteryPrecentage()) : "");
        }
        // Set up after the adapter and refresh listener, so the first load has a list and a
        // spinner to use.
        refreshList();
        // Cleared in onDestroyView, so the shared CHBleManager does not keep calling this screen
        // after its view is gone.
        CHBleManager.INSTANCE.setStatusDelegate(new ListenerHub(0, this));
    }

    @Override
    public void onDestroyView() {
        // Set before the delegate is cleared and before the superclass tears the view down.
        isClosing = true;
        CHBleManager.INSTANCE.setStatusDelegate(null);
        super.onDestroyView();
    }

    /**
     * Reads the device's members again, where the screen shows them; DeviceActionHandler mode 0
     * rebuilds the list.
     */
    public void refreshList() {
        CHDevices device = deviceViewModel().selectedDevice.getValue();
        View view = getView();
        // Screens without the member list never query; with no device or view there is nothing to
        // fill.
        if (device == null || view == null || view.findViewById(2131296604) == null) {
            return;
        }
        SwipeRefreshLayout refresh = view.findViewById(2131297006);
        if (refresh != null) {
            // Stopped by HostTask kind 3.
            refresh.setRefreshing(true);
        }
        device.getDeviceMembers(new DeviceActionHandler(this, 0));
    }

    /**
     * Reads the selected device again into the device info rows and the status row.
     */
    public void refreshDeviceState() {
        CHDevices device = deviceViewModel().selectedDevice.getValue();
        // No selected device means nothing is redrawn.
        if (device != null) {
            new DeviceActionHandler(this, 8).invoke(device);
        }
    }

    /**
     * Shows the device's connection status in the status row, in the words of the lock's room.
     */
    public void updateStatus(CHDeviceStatus status, CHDevices device) {
        View view = getView();
        TextView statusText = view == null ? null : view.findViewById(co.elvotor.app.R.id.item_device_status);
        if (statusText != null) {
            statusText.setText(co.elvotor.app.tabs.devices.ssm2.room.MainRoomFG.statusText(status));
        }
    }

    /**
     * The Bluetooth scan started or stopped, so the device may have come or gone.
     */
    public void onScanStatusChanged() {
        refreshDeviceState();
    }

    /**
     * Shows a notification switch's state once its request is answered; mask bit 2 means busy was
     * left out and is false.
     */
    public static void refreshSwitchState(SettingHost host, boolean checked, boolean busy, int mask) {
        // Example: NotifyResultCallback passes mask 2, so busy becomes false and the switch is
        // enabled; with mask 0 busy stays as given.
        if ((mask & 2) != 0) {
            busy = false;
        }
        View view = host.getView();
        Switch notifySwitch = view == null ? null : view.findViewById(2131296816);
        if (notifySwitch != null) {
            notifySwitch.setChecked(checked);
            notifySwitch.setEnabled(!busy);
        }
    }
}
