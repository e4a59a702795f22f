/*
 * Singleton that owns the radio and every CHBaseDevice object, and invoke must run before anything
 * else. invoke sets the context and the radio, clears both maps, then starts the key load and the
 * scan. Advertisements go to onAdvertisement, which finds or creates the device by the UUID it
 * carries and keeps the unregistered map in step. The key load reaches deviceOf and registered
 * through CHDeviceManager. Both maps are guarded by locking on devices, and the scan callback gets
 * a fresh copy of the unregistered list whenever that list changes.
 */
package co.elvotor.sesame.open;

import android.content.Context;
import android.content.pm.PackageManager;

import co.elvotor.sesame.ble.AndroidBleRadio;
import co.elvotor.sesame.ble.BleRadio;
import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.os2.CHSesame2Device;
import co.elvotor.sesame.ble.os2.CHSesameBikeDevice;
import co.elvotor.sesame.ble.os2.CHSesameBotDevice;
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import co.elvotor.sesame.ble.os3.CHHub3Device;
import co.elvotor.sesame.ble.os3.CHSesame5Device;
import co.elvotor.sesame.ble.os3.CHSesameBike2Device;
import co.elvotor.sesame.ble.os3.CHSesameBot2Device;
import co.elvotor.sesame.ble.os3.CHSesameTouchProDevice;
import co.elvotor.sesame.ble.os3.CHWifiModule2Device;
import co.elvotor.sesame.ble.standin.StandInRadio;
import co.elvotor.sesame.db.CHDB;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHProductModel;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

import y5.i_2;
import kotlin.Unit;

/**
 * The SDK's entry: picks the radio, scans for advertising devices and keeps one device object per
 * device, for the keys the app holds and for the devices found in range.
 *
 * The radio is the phone's Bluetooth LE when the machine has it; a machine without Bluetooth LE
 * (such as the Robolectric run of the README) gets the stand-in radio of stubs/, whose stand-in
 * devices advertise, register, log in and answer as the real ones do.
 *
 * An advertisement's manufacturer data is the model byte, a byte that is 1 when the device is
 * registered, and the device's UUID (16 bytes).
 */
public final class CHBleManager {
    public static final CHBleManager INSTANCE = new CHBleManager();

    public Context context;
    public BleRadio radio;
    public CHScanStatus scanStatus = CHScanStatus.Stopped;
    public CHBleStatusDelegate statusDelegate;
    /** Every device known, by id: those the app holds keys of, and those found in range. */
    public final Map<UUID, CHBaseDevice> devices = new LinkedHashMap<>();
    /** Found devices that nobody has registered yet. */
    private final Map<UUID, CHBaseDevice> unregistered = new LinkedHashMap<>();
    /**
     * The callback of the latest enableScan(true), kept so that later list changes can be pushed
     * to it; it is null once scanning is turned off.
     */
    private Function1 scanResult;

    private CHBleManager() {
    }

    /** Starts the SDK for the app: opens the key store, loads the keys and starts scanning. */
    public void invoke(Context context) {
        // The application context is kept rather than the caller's, since the singleton outlives
        // any one activity.
        this.context = context.getApplicationContext();
        CHDB.getInstance(this.context);
        boolean hasBle = this.context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
        this.radio = hasBle ? new AndroidBleRadio(this.context) : new StandInRadio();
        // A new radio has found nothing yet and is not scanning.
        this.scanStatus = CHScanStatus.Stopped;
        // Calling invoke again drops every device object made for the previous radio.
        synchronized (this.devices) {
            this.devices.clear();
            this.unregistered.clear();
        }
        // The key load may finish after scanning starts, so an advertisement can list a device as
        // unregistered first. holdKey then calls registered, which takes the device off the list
        // again.
        CHDeviceManager.INSTANCE.getCandyDevices(new StaticResponseDispatcher(22));
        enableScan(true, new StaticResponseDispatcher(23));
    }

    public void setStatusDelegate(CHBleStatusDelegate delegate) {
        this.statusDelegate = delegate;
    }

    /**
     * Turns scanning on or off. While it is on, the callback gets the list of unregistered devices
     * in range at once and again whenever that list changes.
     */
    public void enableScan(boolean enable, Function1 result) {
        if (enable) {
            this.scanResult = result;
            // The radio is started only once, so a second enableScan(true) just swaps the callback
            // and sends the list again.
            if (this.scanStatus != CHScanStatus.Scanning) {
                this.radio.startScan(this::onAdvertisement);
                setScanStatus(CHScanStatus.Scanning);
            }
            CHBaseDevice.ok(result, getUnregisteredDevices());
        } else {
            this.scanResult = null;
            // Disabling always stops the radio and reports Stopped, even when scanning was already
            // off, so the delegate may hear Stopped twice.
            this.radio.stopScan();
            setScanStatus(CHScanStatus.Stopped);
            CHBaseDevice.ok(result, Unit.INSTANCE);
        }
    }

    public void disableScan(Function1 result) {
        enableScan(false, result);
    }

    private void setScanStatus(CHScanStatus status) {
        this.scanStatus = status;
        if (this.statusDelegate != null) {
            this.statusDelegate.didScanChange(status);
        }
    }

    /** The devices in range that nobody has registered, in the order they were found. */
    public List<CHDevices> getUnregisteredDevices() {
        synchronized (this.devices) {
            // A copy is made under the lock, so callers can walk it while advertisements keep
            // changing the map.
            return new ArrayList<>(this.unregistered.values());
        }
    }

    private void onAdvertisement(String address, int rssi, byte[] data) {
        CHProductModel model = CHProductModel.getByType(data[0]);
        // The advertisement must hold at least 18 bytes: 1 model byte, 1 registered byte and 16
        // UUID bytes. An unknown model byte, or shorter data, is ignored.
        if (model == null || data.length < 18) {
            return;
        }
        boolean registeredOnDevice = data[1] != 0;
        ByteBuffer id = ByteBuffer.wrap(data, 2, 16);
        // The buffer starts at offset 2 and reads big-endian, so bytes 2 to 9 give the most
        // significant half of the UUID and bytes 10 to 17 the least. For example, if bytes 2 to 9
        // are seven zeros followed by 1, the high half is 1.
        UUID deviceId = new UUID(id.getLong(), id.getLong());
        CHBaseDevice device;
        boolean listChanged = false;
        synchronized (this.devices) {
            device = this.devices.get(deviceId);
            if (device == null) {
                // Kept even when registered elsewhere: the key may come later from the key store
                // or a QR code.
                device = newDevice(model, deviceId);
                this.devices.put(deviceId, device);
            }
            // A device joins the list only when three things hold: the app holds no key for it,
            // the advertisement says it is not registered, and it is not listed already. This way
            // repeated advertisements raise no new callback.
            if (!device.isRegistered && !registeredOnDevice && !this.unregistered.containsKey(deviceId)) {
                this.unregistered.put(deviceId, device);
                listChanged = true;
            } else if (registeredOnDevice && !device.isRegistered && this.unregistered.remove(deviceId) != null) {
                listChanged = true;
            }
        }
        // The device handles the advertisement after the lock is released, so its code never runs
        // while devices is held.
        device.onAdvertisement(address, rssi);
        if (listChanged && this.scanResult != null) {
            CHBaseDevice.ok(this.scanResult, getUnregisteredDevices());
        }
    }

    /** The device object of a model. */
    public CHBaseDevice newDevice(CHProductModel model, UUID deviceId) {
        CHBaseDevice device;
        switch (model) {
            case SS2:
                device = new CHSesame2Device();
                break;
            case SS5:
                device = new CHSesame5Device();
                break;
            case SesameBot1:
                device = new CHSesameBotDevice();
                break;
            case BiKeLock:
                device = new CHSesameBikeDevice();
                break;
            case SesameBot2:
                device = new CHSesameBot2Device();
                break;
            case BiKeLock2:
                device = new CHSesameBike2Device();
                break;
            case WM2:
                device = new CHWifiModule2Device();
                break;
            case Hub3:
                device = new CHHub3Device();
                break;
            default:
                device = new CHSesameTouchProDevice();
                break;
        }
        // The model and id are set after construction, since none of these constructors takes
        // them.
        device.productModel = model;
        device.deviceId = deviceId;
        return device;
    }

    /** The device of an id, made for the model when there is none yet. */
    public CHBaseDevice deviceOf(UUID deviceId, CHProductModel model) {
        synchronized (this.devices) {
            // Lookup and creation happen under one lock, so a key load and an advertisement for
            // the same id end up with the same object.
            CHBaseDevice device = this.devices.get(deviceId);
            if (device == null) {
                device = newDevice(model, deviceId);
                this.devices.put(deviceId, device);
            }
            return device;
        }
    }

    /** A found device got its key: it leaves the unregistered list. */
    public void registered(CHBaseDevice device) {
        boolean changed;
        synchronized (this.devices) {
            // remove returns null when the device was not listed, and in that case no callback is
            // sent.
            changed = this.unregistered.remove(device.deviceId) != null;
        }
        if (changed && this.scanResult != null) {
            CHBaseDevice.ok(this.scanResult, getUnregisteredDevices());
        }
    }

    /** A device's key is gone: the SDK forgets the device until it advertises again. */
    public void forget(CHBaseDevice device) {
        synchronized (this.devices) {
            // A later advertisement or deviceOf call for the id builds a new object through
            // newDevice.
            this.devices.remove(device.deviceId);
        }
    }

    /** A result nobody waits for. */
    public static Object a(i_2 result) {
        return Unit.INSTANCE;
    }
}
