/*
 * Process-wide tracker for service bindings. bindServiceInternal first skips packages that fail
 * the application-flag check. For connections that are not ExcludedServiceConnection, it then
 * records the connection in a concurrent map keyed by itself before calling Context.bindService.
 * It drops that entry again if binding throws or returns false. unbindService unbinds the stored
 * value for a tracked connection and then drops its entry; untracked or excluded connections are
 * unbound directly. getInstance creates the single instance lazily with double-checked locking.
 */
package net.melroro;

import wrappers.PackageManagerHelper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import support.ExcludedServiceConnection;
import java.util.Objects;

public final class ServiceConnectionTracker {
    /**
     * Used only to serialise first creation of the instance in getInstance.
     */
    public static final Object lock = new Object();
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed tracker in
     * double-checked locking.
     */
    public static volatile ServiceConnectionTracker s_instance;
    /**
     * Maps each tracked connection to itself. The value is what unbindService passes to the
     * platform.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public final void unbindService(Context context, ServiceConnection serviceConnection) {
        // Excluded connections are never put into the map by bindServiceInternal, so they skip the
        // lookup and are unbound directly.
        boolean isInstance = serviceConnection instanceof ExcludedServiceConnection;

        if (!isInstance) {
            ConcurrentHashMap live_connections = connections;
            if (live_connections.containsKey(serviceConnection))
            {
                try {
                    ServiceConnection conn = (ServiceConnection) live_connections.get(serviceConnection);
                    try {
                        context.unbindService(conn);
                    }
                    // Unbinding failures are ignored.
                    catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {

                    }
                } finally {
                    // In finally, so the entry is dropped even if unbinding throws something not
                    // caught above.
                    live_connections.remove(serviceConnection);
                }
                return;
            }
        }

        try {
            // Reached for excluded connections and for connections this tracker never recorded.
            context.unbindService(serviceConnection);
        }
        // Unbinding failures are ignored.
        catch (IllegalArgumentException | IllegalStateException | NoSuchElementException ignored) {

        }
    }
    public final boolean bindService(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        // The context's class name is only used as a label in the duplicate-binding warning. No
        // executor is given, so the bind uses the overload without one.
        return bindServiceInternal(context, context.getClass().getName(), intent, serviceConnection, i, null);
    }

    /**
     * str appears only in the warning message; i holds the bind flags, which are passed unchanged
     * to Context.bindService.
     */
    public final boolean bindServiceInternal(Context context, String str, Intent intent, ServiceConnection serviceConnection, int i, Executor executor) {
        Executor executor2;
        ComponentName componentName = intent.getComponent();
        if (componentName != null) {
            String packageName = componentName.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // If the package is not found, the exception is swallowed and binding continues as
                // if the package were not stopped.
                ApplicationInfo applicationInfo = PackageManagerHelper.get(context).getApplicationInfo(0, packageName);
                // Refuse to bind to a package that is in the stopped state.
                if ((applicationInfo.flags & 2097152) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        boolean isInstance = serviceConnection instanceof ExcludedServiceConnection;
        boolean bindService;

        if (!isInstance) {
            ConcurrentHashMap conns = this.connections;
            // putIfAbsent returns the earlier value. Because values are the keys themselves, the
            // warning fires only when a different object that is equal by equals is already
            // recorded; rebinding the same object logs nothing.
            ServiceConnection put = (ServiceConnection) conns.putIfAbsent(serviceConnection, serviceConnection);
            if ((put != null && serviceConnection != put))
            {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.",
                        serviceConnection, str, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of Context.bindService exists only from API 29, so older
                // devices and calls without an executor use the three-argument form.
                if (Build.VERSION.SDK_INT >= 29 && executor != null) {
                    bindService = context.bindService(intent, i, executor, serviceConnection);
                } else {
                    bindService = context.bindService(intent, serviceConnection, i);
                }

            } catch (Throwable th) {
                // Undoes the record before rethrowing, so a bind that throws leaves no tracked
                // entry behind.
                conns.remove(serviceConnection, serviceConnection);
                throw th;
            }
            if (!bindService) {
                // A false result from the platform is handled like a failure: the entry is removed
                // and false is returned.
                conns.remove(serviceConnection, serviceConnection);
                return false;
            }
        } else {
            if (executor == null) {
                executor2 = null;
            } else {
                executor2 = executor;
            }
            // Excluded connections go through the same API-level choice but are never recorded.
            if (Build.VERSION.SDK_INT >= 29 && executor2 != null) {
                bindService = context.bindService(intent, i, executor2, serviceConnection);
            } else {
                bindService = context.bindService(intent, serviceConnection, i);
            }

        }

        return bindService;
    }

    public static ServiceConnectionTracker getInstance() {
        // Fast path without the lock. The second check inside the lock stops two racing threads
        // from each creating an instance.
        if (s_instance == null) {
            synchronized (lock) {
                if (s_instance == null) {
                    s_instance = new ServiceConnectionTracker();
                }
            }
        }
        ServiceConnectionTracker tracker = s_instance;
        Objects.requireNonNull(tracker, "null reference");
        return tracker;
    }
}
