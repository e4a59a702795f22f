/*
 * A started foreground service. onStartCommand posts its ongoing notification, registers a
 * DispatchReceiver once for ACTION broadcasts and asks for GPS updates. Each location fix lists
 * all devices and hands every CHSesameLock with hands-free on to an ActionHandler together with
 * the location. onDestroy removes the listener and the receiver.
 */
package co.receiver.widget;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.IBinder;
import android.os.Looper;

import app.ble.ActionHandler;
import app.receiver.DispatchReceiver;

import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.CHDeviceManager;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameLock;

import core.ResultWrapper;

import java.util.List;

import prefs.PreferenceStore;

import y5.i_2;
import kotlin.Unit;

/**
 * Runs while a lock's hands-free mode is on: it follows the phone's location and, for each lock
 * with hands-free on, ActionHandler kind 13 marks it out of range and notifies when the phone has
 * left the lock's area. Its notification's buttons come back as broadcasts to handleAction.
 */
public class SesameForegroundService extends Service implements LocationListener {
    public static final String ACTION = "co.elvotor.app.SESAME_ACTION";
    public static final String CHANNEL = "sesame_hands_free";
    public static boolean running;
    public static boolean isRunning;
    private DispatchReceiver receiver;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Static flags that other code can read. Both turn true here and false in onDestroy, never
        // separately.
        running = true;
        isRunning = true;
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL, CHANNEL, NotificationManager.IMPORTANCE_LOW));
        Notification notification = new Notification.Builder(this, CHANNEL).setSmallIcon(android.R.drawable.ic_lock_lock).setContentText(getString(co.elvotor.app.R.string.sdk_hands_free_running)).build();
        // Promotes the service to the foreground with notification id 1 on every start, so a
        // repeated start reposts the same notification.
        startForeground(1, notification);
        // onStartCommand runs again on each start, so the null check keeps the receiver from being
        // registered twice.
        if (this.receiver == null) {
            this.receiver = new DispatchReceiver(0, this);
            // RECEIVER_NOT_EXPORTED limits the receiver to broadcasts sent from this app.
            registerReceiver(this.receiver, new IntentFilter(ACTION), RECEIVER_NOT_EXPORTED);
        }
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Runs only with fine location granted. Updates come no more often than every 10 s and
            // only after 10 m of movement, on the main looper. Registering the same listener again
            // replaces the earlier request.
            getSystemService(LocationManager.class).requestLocationUpdates(LocationManager.GPS_PROVIDER, 10000L, 10f, this, Looper.getMainLooper());
        }
        // START_STICKY asks the system to restart the service after it is killed, and the restart
        // arrives with a null intent.
        return START_STICKY;
    }

    /** Whether the lock's hands-free mode is on ("nh" and its id, as DeviceInfoHelper.setOption keeps it). */
    public static boolean isHandsFree(CHDevices device) {
        // A missing preference reads as false, so hands-free stays off until it is set.
        return PreferenceStore.getPrefs().getBoolean("nh" + device.getDeviceId(), false);
    }

    /** A notification button: "open_all" or "close_all" goes to MessagingIntentService. */
    public void handleAction(String key) {
        // A null key is ignored, and any other string becomes the intent's action without further
        // checks here.
        if (key != null) {
            startService(new Intent(this, MessagingIntentService.class).setAction(key));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Every fix fetches the whole device list, and a failed fetch is ignored until the next
        // fix.
        CHDeviceManager.INSTANCE.getCandyDevices(r -> {
            if (((i_2) r).isSuccess()) {
                for (CHDevices device : (List<CHDevices>) ((CHResultState) ((i_2) r).e).getData()) {
                    if (device instanceof CHSesameLock && isHandsFree(device)) {
                        new ActionHandler(device, 13, this).invoke(new ResultWrapper(new CHResultState.CHResultStateNetworks(location)));
                    }
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroy() {
        running = false;
        isRunning = false;
        getSystemService(LocationManager.class).removeUpdates(this);
        // The receiver is unregistered only if onStartCommand registered it.
        if (this.receiver != null) {
            unregisterReceiver(this.receiver);
        }
        super.onDestroy();
    }
}
