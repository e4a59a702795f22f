/*
 * Static one-line wrappers around platform calls for notifications and firmware updates. They
 * build or look up notification channels by fixed id, set a channel's lock-screen visibility, open
 * a GATT connection for DfuBaseService, and start that service in the foreground. These calls
 * exist only from API 26 onward, so callers must check the SDK level first.
 */
package permission.dialog;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.content.Intent;

import no.nordicsemi.android.dfu.DfuBaseService;

public abstract class NotificationChannelFactory {

    /**
     * Returns null unless a channel with this id has been registered. The create methods here only
     * build the object; the caller must pass it to NotificationManager.createNotificationChannel
     * before a lookup can find it.
     */
    public static NotificationChannel getFcmFallbackChannel(NotificationManager nm) {
        return nm.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createDfuChannel(String name) {
        return new NotificationChannel("dfu", name, 2);
    }

    public static BluetoothGatt connectDfuGatt(BluetoothDevice device, DfuBaseService service, BluetoothGattCallback callback) {
        return device.connectGatt(service, false, callback, 2, 3);
    }

    public static void setLockscreenPublic(NotificationChannel channel) {
        channel.setLockscreenVisibility(1);
    }

    public static void startDfuForegroundService(Intent intent, DfuBaseService service) {
        service.startForegroundService(intent);
    }

    public static NotificationChannel getGmsAvailabilityChannel(NotificationManager nm) {
        return nm.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createFcmFallbackChannel(String name) {
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static NotificationChannel createGmsAvailabilityChannel(String name) {
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }
}
