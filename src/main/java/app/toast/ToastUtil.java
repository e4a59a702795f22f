/*
 * Static helpers whose only state is the channel id: show guards toasts on the fragment being
 * attached, and showToast and changeVisibility are thin wrappers. buildNotification registers the
 * "sesame" channel before building a notification on it.
 */
package app.toast;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.device.info.DeviceInfoHelper;

import co.elvotor.sesame.open.device.CHDevices;

/**
 * Short messages to the user: toasts, view visibility and the out-of-range notification.
 */
public final class ToastUtil {
    public static final String CHANNEL_ID = "sesame";

    /**
     * Shows the message while the fragment is attached.
     */
    public static void show(Fragment fragment, String message) {
        // requireContext throws when the fragment is not attached, so a detached fragment gets no
        // toast instead of a crash.
        if (fragment.isAdded()) {
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Fragment fragment, String message) {
        show(fragment, message);
    }

    public static void changeVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    /**
     * The notification that the device's phone left the device's area.
     */
    public static Notification buildNotification(CHDevices device, Context context) {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel is created on every call; re-creating an existing id does not duplicate it.
        // Channels and this Builder constructor need Android 8.0 or later.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, context.getString(co.elvotor.app.R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        return new Notification.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_dialog_info)
                .setContentTitle(DeviceInfoHelper.getName(device))
                .setContentText(context.getString(co.elvotor.app.R.string.out_of_range))
                .build();
    }
}
