package co.elvotor.sesame.ble;

/**
 * The radio beneath the SDK: it finds advertising devices and opens a GATT-like link to one, over
 * which the SDK writes command frames and the device notifies response and publish frames.
 * AndroidBleRadio drives the phone's Bluetooth LE; a machine without Bluetooth LE gets the
 * stand-in radio.
 */
public interface BleRadio {
    void startScan(ScanListener listener);

    void stopScan();

    Link connect(String address, LinkListener listener);

    /** Gets each advertisement: the sender's address, its signal strength and its manufacturer data. */
    interface ScanListener {
        void onAdvertisement(String address, int rssi, byte[] manufacturerData);
    }

    /** An open link to one device. */
    interface Link {
        void write(byte[] frame);

        void close();
    }

    /** Gets what happens on a link. */
    interface LinkListener {
        void onConnected();

        void onNotification(byte[] frame);

        void onDisconnected();
    }
}
