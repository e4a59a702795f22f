package app.sesame.delegate;

import androidx.lifecycle.F_2;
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
    public final F_2<CHDevices> selectedDevice = new F_2<>();
    public final F_2<CHDevices> currentDevice = selectedDevice;
    public final F_2<CHDevices> device = selectedDevice;
    public final F_2<ArrayList<CHDevices>> devices = new F_2<>(new ArrayList<>());
    public final F_2<ArrayList<CHDevices>> deviceList = devices;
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
        CHDevices device = selectedDevice.d();
        device.reset(new DeviceResultCallback(this, device, callback, 1));
    }

    /**
     * Drops the selected device's key from this phone and the user's key list; the callback gets
     * the result.
     */
    public void performCheckedAction(Function1 callback) {
        CHDevices device = selectedDevice.d();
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
        ArrayList<CHDevices> list = devices.g();
        list.remove(device);
        devices.f(list);
        if (selectedDevice.d() == device) {
            selectedDevice.f(null);
        }
    }
}
