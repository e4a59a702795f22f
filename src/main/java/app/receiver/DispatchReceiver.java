/*
 * Handles broadcasts for several unrelated owners through one receiver class and chooses the
 * behaviour by kind. It can forward an action key to the foreground service, check measurement
 * trigger broadcasts, pass intents to a handler, notify the theme monitor, or start a one-time
 * messaging sync when connectivity returns. target is cast to whatever type each kind expects, so
 * kind and target must be paired correctly at construction. The connectivity kind registers itself
 * through registerConnectivityReceiver and unregisters after its first run with a connected
 * target.
 */
package app.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.Log;

import co.receiver.widget.SesameForegroundService;

import com.google.android.gms.internal.measurement.r4_2;
import com.google.firebase.messaging.FirebaseMessaging;

import analytics.IntentHandler;

import measurement.BackgroundSync;
import measurement.MeasurementFlags;
import measurement.MeasurementService;
import measurement.MeasurementWorker;

import nightmode.ThemeModeMonitor;

import kotlin.jvm.internal.Intrinsics;

import tasks.QueuedTask;

public final class DispatchReceiver extends BroadcastReceiver {

    // Selects which wrapped target handles the broadcast.
    public final int kind;
    /**
     * Not final because the connectivity branch clears it after syncing. The no-argument
     * constructor leaves it null.
     */
    public Object target;

    public DispatchReceiver(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    public DispatchReceiver(MeasurementService appMeasurementReceiver) {
        super();
        kind = 1;
        target = appMeasurementReceiver;
    }

    /**
     * Connectivity kind with no target: onReceive ignores every broadcast, and
     * registerConnectivityReceiver throws NullPointerException on the null target.
     */
    public DispatchReceiver() {
        super();
        kind = 4;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                String key = null;
                // The key stays null when the intent is null or lacks the extra, and handleAction
                // then receives that null.
                if(intent != null) {
                    key = intent.getStringExtra("acitonKey");
                    if(key == null) {
                        key = null;
                    }
                }
                boolean running = SesameForegroundService.isRunning;
                ((SesameForegroundService) target).handleAction(key);
                return;
            case 1:
                MeasurementService appMeasurementReceiver = (MeasurementService) target;
                // Three rejections come first, each logging a warning: a null intent, a null
                // action, and any action other than TRIGGERS_AVAILABLE.
                if (intent == null) {
                    MeasurementService.checkInitialized(appMeasurementReceiver.log);
                    appMeasurementReceiver.log.warnings.log("App receiver called with null intent");
                    return;
                }
                String action = intent.getAction();
                if (action == null) {
                    MeasurementService.checkInitialized(appMeasurementReceiver.log);
                    appMeasurementReceiver.log.warnings.log("App receiver called with null action");
                    return;
                } else if (!action.equals("com.google.android.gms.measurement.TRIGGERS_AVAILABLE")) {
                    MeasurementService.checkInitialized(appMeasurementReceiver.log);
                    appMeasurementReceiver.log.warnings.log("App receiver called with unknown action");
                    return;
                } else {
                    r4_2.a();
                    // Even the expected action does nothing unless the trigger-notification flag
                    // is enabled. In that case, a queued task that references the service is
                    // posted to the worker.
                    if (appMeasurementReceiver.config.isEnabled(null, MeasurementFlags.TRIGGER_NOTIFICATIONS)) {
                        MeasurementService.checkInitialized(appMeasurementReceiver.log);
                        appMeasurementReceiver.log.verbose.log("App receiver notified triggers are available");
                        MeasurementWorker worker = appMeasurementReceiver.worker;
                        MeasurementService.checkInitialized(worker);
                        QueuedTask task = new QueuedTask(9);
                        task.target = appMeasurementReceiver;
                        worker.post(task);
                        return;
                    }
                    return;
                }
            case 2:
                // Throws if a null context or intent is passed, before the handler is reached.
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ((IntentHandler) target).handle(intent);
                return;
            case 3:
                ((ThemeModeMonitor) target).onChange();
                return;
            default:
                BackgroundSync syncTask = (BackgroundSync) target;
                // Runs only while a target remains and reports a connection. Otherwise the
                // broadcast is ignored and the receiver stays registered.
                if (syncTask != null && syncTask.isConnected()) {
                    // Level 3 is Log.DEBUG, and both clauses test the same tag and level.
                    if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
                        Log.d("FirebaseMessaging", "Connectivity changed. Starting background sync.");
                    }
                    FirebaseMessaging firebaseMessaging = (FirebaseMessaging) ((BackgroundSync) target).messaging;
                    FirebaseMessaging.b((BackgroundSync) target, 0L);
                    // Unregistering and clearing target make the sync one-shot: any broadcast
                    // still delivered afterwards sees a null target and returns.
                    firebaseMessaging.b_2.unregisterReceiver(this);
                    target = null;
                }
                return;
        }
    }

    /**
     * Requires target to be a BackgroundSync whose messaging is set. The receiver registers on the
     * same object the default branch later unregisters from.
     */
    public void registerConnectivityReceiver() {
        if (Log.isLoggable("FirebaseMessaging", 3) || (Build.VERSION.SDK_INT == 23 && Log.isLoggable("FirebaseMessaging", 3))) {
            Log.d("FirebaseMessaging", "Connectivity change received registered");
        }
        IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
        ((FirebaseMessaging) ((BackgroundSync) target).messaging).b_2.registerReceiver(this, filter);
    }
}
