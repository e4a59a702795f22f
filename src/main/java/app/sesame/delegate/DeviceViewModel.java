/*
 * Holds device state that several screens share through one activity-scoped instance: LiveData for
 * the selected device and the device list, plus plain key fields. The reset and key-drop methods
 * act on whichever device is selected. They hand a DeviceResultCallback the view model, that
 * device, the caller's callback and kind 1, while refreshDevices passes kind 0 with no device or
 * callback.
 */
package app.sesame.delegate;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

import co.elvotor.sesame.open.device.CHDevices;
import kotlin.jvm.functions.Function1;
import co.elvotor.sesame.open.CHDeviceManager;

/**
 * The activity-wide device state: the user's devices, the device being shown and the choices that
 * the next screen reads.
 */
public class DeviceViewModel extends ViewModel {
    public final MutableLiveData<CHDevices> selectedDevice = new MutableLiveData<>();
    /**
     * currentDevice and device are the same LiveData object as selectedDevice, so a write through
     * any of the three names reaches every observer of all three.
     */
    public final MutableLiveData<CHDevices> currentDevice = selectedDevice;
    public final MutableLiveData<CHDevices> device = selectedDevice;
    public final MutableLiveData<ArrayList<CHDevices>> devices = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<ArrayList<CHDevices>> deviceList = devices;
    public int keyAccessMode;
    public int keyLevel;
    public String guestKeyId;

    /**
     * Reads the devices of the stored keys again into the list.
     */
    public void refreshDevices() {
        CHDeviceManager.INSTANCE.getCandyDevices(new DeviceResultCallback(this, null, null, 0));
    }

    /**
     * Resets the selected device and drops its key; the callback gets the result of the reset.
     */
    public void performAction(Function1 callback) {
        // getValue returns null when no device is selected, and the next line then throws, so a
        // device must be selected first.
        CHDevices device = selectedDevice.getValue();
        device.reset(new DeviceResultCallback(this, device, callback, 1));
    }

    /**
     * Drops the selected device's key from this phone and the user's key list; the callback gets
     * the result.
     */
    public void performCheckedAction(Function1 callback) {
        CHDevices device = selectedDevice.getValue();
        device.dropKey(new DeviceResultCallback(this, device, callback, 1));
    }

    /**
     * The reset, under the name the Wi-Fi module screen uses.
     */
    public void deleteDevice(Function1 callback) {
        performAction(callback);
    }

    /**
     * The key drop, under the name the Wi-Fi module screen uses.
     */
    public void deleteDeviceKey(Function1 callback) {
        performCheckedAction(callback);
    }

    /**
     * Takes a device out of the list once its key is gone; the list stays the same object, which the
     * device list's adapter holds.
     */
    public void removeDevice(CHDevices device) {
        ArrayList<CHDevices> list = devices.getValue();
        list.remove(device);
        // Setting the same list object still makes LiveData notify its observers, which is how
        // they learn an entry was removed; setValue must run on the main thread.
        devices.setValue(list);
        // Compared by identity, so the selection clears only when it is this very object.
        if (selectedDevice.getValue() == device) {
            selectedDevice.setValue(null);
        }
    }
}
