// Stands in for the Bluetooth LE radio and the devices around the phone, on a machine without
// Bluetooth LE (such as the Robolectric run). One plain stand-in device of each kind advertises;
// the SDK connects to it, registers and logs into it, and sends it commands, all as byte frames
// on the main looper.
package co.elvotor.sesame.ble.standin;

import android.os.Handler;
import android.os.Looper;

import co.elvotor.sesame.ble.BleRadio;

import java.util.ArrayList;
import java.util.List;

/** A radio whose range holds one stand-in device of each kind. */
public final class StandInRadio implements BleRadio {
    final Handler air = new Handler(Looper.getMainLooper());
    final List<StandInDevice> devices = new ArrayList<>();
    ScanListener scanner;

    public StandInRadio() {
        add(new StandInSesame2());
        add(new StandInSesame5());
        add(new StandInBot());
        add(new StandInBot2());
        add(new StandInBike());
        add(new StandInBike2());
        add(new StandInTouchPro(StandInTouchPro.TOUCH_PRO));
        add(new StandInTouchPro(StandInTouchPro.FACE_PRO));
        add(new StandInWifiModule2());
        add(new StandInHub3());
    }

    private void add(StandInDevice device) {
        device.radio = this;
        device.address = String.format("02:00:00:00:00:%02X", this.devices.size() + 1);
        this.devices.add(device);
    }

    @Override
    public void startScan(ScanListener listener) {
        this.scanner = listener;
        for (StandInDevice device : this.devices) {
            advertise(device);
        }
    }

    @Override
    public void stopScan() {
        this.scanner = null;
    }

    /** Sends one advertisement of the device to the scanner, if one is listening. */
    void advertise(StandInDevice device) {
        this.air.post(() -> {
            if (this.scanner != null) {
                // Every device is reported once for each startScan, at a fixed signal of -60. A
                // real radio reports each device's measured signal, again and again while the
                // device advertises.
                this.scanner.onAdvertisement(device.address, -60, device.advertisement());
            }
        });
    }

    @Override
    public Link connect(String address, LinkListener listener) {
        StandInDevice device = null;
        for (StandInDevice each : this.devices) {
            if (each.address.equals(address)) {
                device = each;
            }
        }
        StandInLink link = new StandInLink(device, listener);
        this.air.post(() -> {
            listener.onConnected();
            link.device.connected(link);
        });
        return link;
    }

    /** A link to one stand-in device. */
    final class StandInLink implements Link {
        final StandInDevice device;
        final LinkListener listener;
        boolean open = true;

        StandInLink(StandInDevice device, LinkListener listener) {
            this.device = device;
            this.listener = listener;
        }

        @Override
        public void write(byte[] frame) {
            air.post(() -> {
                if (this.open) {
                    this.device.receive(this, frame);
                }
            });
        }

        /** Notifies a frame to the phone. */
        void notifyFrame(byte[] frame) {
            air.post(() -> {
                if (this.open) {
                    this.listener.onNotification(frame);
                }
            });
        }

        @Override
        public void close() {
            air.post(() -> {
                if (this.open) {
                    this.open = false;
                    this.device.disconnected(this);
                    this.listener.onDisconnected();
                }
            });
        }
    }
}
