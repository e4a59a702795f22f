/*
 * Tracker for one of four system states, chosen by kind, that learns of changes from broadcasts.
 * startTracking registers receiver with the kind's filter. Each broadcast makes receiver re-read
 * the whole state with readSystemState and pass it to setState, which drops values equal to the
 * last one. readSystemState returns a Boolean for kinds 0 to 2 and a NetworkState for the network.
 */
package androidx.work.impl.constraints.trackers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.BatteryManager;

import androidx.work.impl.constraints.NetworkState;

import app.work.util.ActiveNetworkKt;
import app.work.util.NetworkCapabilitiesKt;

/**
 * Follows system state told by broadcasts; kind picks which: 0 charging, 1 battery not low,
 * 2 storage not low, 3 the network.
 */
public final class BroadcastReceiverConstraintTracker extends ConstraintTracker {
    public final int kind;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // The intent itself is not parsed: the system is read again, just as for addListener's
            // first read.
            setState(readSystemState());
        }
    };

    public BroadcastReceiverConstraintTracker(final Context context, final int kind) {
        super(context);
        this.kind = kind;
    }

    private IntentFilter filter() {
        // Kinds 0 and 1 share the battery broadcast, and any kind above 2 is treated as the
        // network.
        switch (this.kind) {
            case 0:
            case 1:
                return new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            case 2: {
                final IntentFilter filter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
                filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
                return filter;
            }
            default:
                return new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        }
    }

    @Override
    public Object readSystemState() {
        switch (this.kind) {
            case 0:
            case 1: {
                // With a null receiver this only fetches the last sticky battery intent and
                // registers nothing; if there is none, both kinds get false.
                final Intent battery = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery == null) return Boolean.FALSE;
                final int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // A full battery counts as charging.
                final boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                if (this.kind == 0) return charging;
                final int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                // Example: level 20 of scale 100 gives 2000 > 1500, so not low; level 15 gives
                // 1500, which is not greater, so low unless charging.
                final int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // Not low means above 15 %, or unknown, or charging.
                return charging || status == BatteryManager.BATTERY_STATUS_UNKNOWN || scale <= 0 || level * 100 > 15 * scale;
            }
            case 2: {
                final Intent low = this.appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW));
                // A null reply, meaning no sticky storage-low intent, is read as storage not low.
                return low == null;
            }
            default: {
                final ConnectivityManager cm = (ConnectivityManager) this.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo info = cm.getActiveNetworkInfo();
                // With no active network this gives not connected and, below, not-roaming false.
                final boolean connected = info != null && info.isConnected();
                final Network network = ActiveNetworkKt.getActiveNetwork(cm);
                // Validated needs both an active network and its capabilities; if either is
                // missing it gives false.
                final NetworkCapabilities caps = network != null ? NetworkCapabilitiesKt.getCapabilities(cm, network) : null;
                final boolean validated = caps != null && NetworkCapabilitiesKt.hasCapability(caps, NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                return new NetworkState(connected, validated, cm.isActiveNetworkMetered(), info != null && !info.isRoaming());
            }
        }
    }

    @Override
    public void startTracking() {
        this.appContext.registerReceiver(this.receiver, filter());
    }

    @Override
    public void stopTracking() {
        // Must follow startTracking, because unregistering a receiver that is not registered
        // throws IllegalArgumentException.
        this.appContext.unregisterReceiver(this.receiver);
    }
}
