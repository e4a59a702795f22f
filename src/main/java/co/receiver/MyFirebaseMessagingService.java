/*
 * onMessageReceived pulls the lock id, title and body from a push message's data and passes them,
 * with this service, to a WifiScanCollector through getCandyDevices. sendNotification posts a text
 * and skips events flagged as the user's own. jsonArrayToBytes is a standalone helper.
 */
package co.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.devices.callbacks.WifiScanCollector;

import co.elvotor.sesame.open.CHDeviceManager;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

import androidx.core.app.NotificationManagerCompat;

/**
 * Receives the push messages of the locks the user's keys open ("a lock was locked by ..."): it
 * finds the lock among the held keys (WifiScanCollector kind 1) and notifies, unless the user did
 * it.
 */
public class MyFirebaseMessagingService extends Service {
    public static final String CHANNEL = "sesame_events";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** The push token of this phone, which the locks' notices are sent to. */
    public static String pushToken() {
        return FirebaseMessaging.getInstance(FirebaseApp.getInstance()).a();
    }

    /** One push message: the lock's id, title, body and the history tag of whoever did it. */
    public void onMessageReceived(Map<String, String> data) {
        String deviceId = data.get("deviceId");
        // A message without a deviceId is dropped before any device lookup.
        if (deviceId == null) {
            return;
        }
        // The id is upper-cased with Locale.ROOT so the result doesn't depend on the phone's
        // language, for example a Turkish locale's dotless i.
        CHDeviceManager.INSTANCE.getCandyDevices(new WifiScanCollector(deviceId.toUpperCase(Locale.ROOT), data, this, data.get("title"), data.get("body"), 1));
    }

    /** The bytes of a JSON array of numbers, each taken as a byte. */
    public static byte[] jsonArrayToBytes(JSONArray array) throws JSONException {
        byte[] bytes = new byte[array.length()];
        for (int i = 0; i < bytes.length; i++) {
            // getInt followed by the cast keeps the low eight bits, so 255 becomes -1 and 256
            // becomes 0. A non-numeric entry throws JSONException.
            bytes[i] = (byte) array.getInt(i);
        }
        return bytes;
    }

    /** Shows the text as a notification, unless the event was the user's own. */
    public void sendNotification(String text, boolean isMe) {
        if (isMe) {
            return;
        }
        NotificationManager manager = getSystemService(NotificationManager.class);
        // Creating a channel that already exists with the same values does nothing, so calling
        // this for every notification leaves the channel as it is.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_DEFAULT));
        Notification notification = new Notification.Builder(this, CHANNEL)
                .setSmallIcon(android.R.drawable.ic_lock_lock)
                .setContentText(text)
                .setAutoCancel(true)
                .build();
        // The notification id is the text's hash, so a second notification with the same text
        // replaces the first instead of adding another.
        NotificationManagerCompat.from(this).notify(text.hashCode(), notification);
    }
}
