package co.elvotor.sesame.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.UUID;

/**
 * The phone's Bluetooth LE as the SDK's radio: scans for the devices' manufacturer data and talks
 * to a device through one GATT service, writing frames to one characteristic and getting
 * notifications from another.
 */
public final class AndroidBleRadio implements BleRadio {
    public static final int COMPANY_ID = 0xFFFF;
    public static final UUID SERVICE = UUID.fromString("4c48a267-5a3c-4399-8fad-04454c1c689e");
    public static final UUID WRITE_CHARACTERISTIC = UUID.fromString("457d03d1-84b6-4a1e-85b4-b533f3067bdb");
    public static final UUID NOTIFY_CHARACTERISTIC = UUID.fromString("b16d1a89-1138-4f92-906b-0597212ea15f");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final Context context;
    private ScanCallback scanCallback;

    public AndroidBleRadio(Context context) {
        this.context = context.getApplicationContext();
    }

    private BluetoothAdapter adapter() {
        return this.context.getSystemService(BluetoothManager.class).getAdapter();
    }

    /** Scans only once the user has allowed it and Bluetooth is on. */
    @Override
    public void startScan(final ScanListener listener) {
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        if (scanner == null || this.context.checkSelfPermission(Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                ScanRecord record = result.getScanRecord();
                byte[] data = record != null ? record.getManufacturerSpecificData(COMPANY_ID) : null;
                if (data != null) {
                    listener.onAdvertisement(result.getDevice().getAddress(), result.getRssi(), data);
                }
            }
        };
        ScanFilter filter = new ScanFilter.Builder().setManufacturerData(COMPANY_ID, new byte[0]).build();
        ScanSettings settings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        scanner.startScan(Collections.singletonList(filter), settings, this.scanCallback);
    }

    @Override
    public void stopScan() {
        BluetoothLeScanner scanner = adapter().getBluetoothLeScanner();
        if (scanner != null && this.scanCallback != null) {
            scanner.stopScan(this.scanCallback);
        }
        this.scanCallback = null;
    }

    @Override
    public Link connect(String address, LinkListener listener) {
        BluetoothDevice device = adapter().getRemoteDevice(address);
        GattLink link = new GattLink(listener);
        link.gatt = device.connectGatt(this.context, false, link, BluetoothDevice.TRANSPORT_LE);
        return link;
    }

    /** One GATT connection; writes wait for the one before them, as GATT allows one at a time. */
    static final class GattLink extends BluetoothGattCallback implements Link {
        final LinkListener listener;
        final ArrayDeque<byte[]> writes = new ArrayDeque<>();
        BluetoothGatt gatt;
        boolean writing;

        GattLink(LinkListener listener) {
            this.listener = listener;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                gatt.close();
                this.listener.onDisconnected();
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            BluetoothGattService service = gatt.getService(SERVICE);
            if (service == null) {
                gatt.disconnect();
                return;
            }
            BluetoothGattCharacteristic notify = service.getCharacteristic(NOTIFY_CHARACTERISTIC);
            gatt.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            gatt.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            this.listener.onConnected();
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            this.listener.onNotification(characteristic.getValue());
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (this) {
                this.writing = false;
                writeNext();
            }
        }

        @Override
        public void write(byte[] frame) {
            synchronized (this) {
                this.writes.add(frame);
                writeNext();
            }
        }

        private void writeNext() {
            if (this.writing || this.writes.isEmpty()) {
                return;
            }
            BluetoothGattCharacteristic characteristic = this.gatt.getService(SERVICE).getCharacteristic(WRITE_CHARACTERISTIC);
            characteristic.setValue(this.writes.poll());
            this.writing = this.gatt.writeCharacteristic(characteristic);
        }

        @Override
        public void close() {
            this.gatt.disconnect();
        }
    }
}
