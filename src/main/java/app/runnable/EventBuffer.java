/*
 * Builds a batch of event bundles held to a single hour and a size limit, and keeps per-token
 * runnables that a handler runs after a delay. tryAdd accepts a bundle with its timestamp when it
 * matches the first bundle's hour and keeps the running total below the limit. schedule registers
 * and posts a kind 0 DispatchRunnable for a token, and cancel removes it and its pending callback.
 * clearStored uses the string values held in its fields as preference keys.
 */
package app.runnable;

import tokens.Token;

import kotlin.jvm.internal.Intrinsics;

import analytics.EventHost;
import analytics.Limits;
import analytics.PrefsHost;

import scheduling.HandlerHost;

import android.content.SharedPreferences;
import android.os.Handler;

import com.google.android.gms.internal.measurement.k1_2;
import com.google.android.gms.internal.measurement.t1_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class EventBuffer {
    public Object events;
    
    public Object timestamps;

    public long totalBytes;

    public Object scheduler;

    public Object store;

    public EventBuffer(EventHost eventHost) {
        this.store = eventHost;
    }

    public void cancel(Token token) {
        Runnable cancelled;
        Intrinsics.checkNotNullParameter(token, "token");
        // Holding the lock on events, as schedule does, means a runnable cannot be removed halfway
        // through its registration.
        synchronized (this.events) {
            cancelled = (Runnable) ((LinkedHashMap) this.store).remove(token);
        }
        // An unknown or already-cancelled token yields null, and then the handler is left
        // unchanged.
        if (cancelled != null) {
            ((Handler) ((HandlerHost) this.scheduler).handler).removeCallbacks(cancelled);
        }
    }

    public void schedule(Token token) {
        DispatchRunnable notification;

        notification = new DispatchRunnable(this, 0, token);
        synchronized (this.events) {
            ((LinkedHashMap) this.store).put(token, notification);
        }

        ((Handler) ((HandlerHost) this.scheduler).handler).postDelayed(notification, this.totalBytes);
    }

    public void setScheduler(t1_2 t1_2) {
        this.scheduler = t1_2;
    }

    public boolean tryAdd(long timestampMillis, k1_2 bundle) {
        long newTotal;
        int maxBatchSize;
        EventHost eventHost;
        if (this.events == null) {
            this.events = new ArrayList();
        }
        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }

        ArrayList eventList = (ArrayList) this.events;
        ArrayList timestampList = (ArrayList) this.timestamps;

        // Only events from the same hour go into one batch
        if (!eventList.isEmpty() && ((k1_2) eventList.get(0)).A() / 1000L / 60L / 60L != bundle.A() / 1000L / 60L / 60L) {
            return false;
        }

        newTotal = this.totalBytes + bundle.a(null);

        eventHost = (EventHost) this.store;

        eventHost.prepare();
        maxBatchSize = Math.max(0, ((Integer) Limits.maxBatchSize.get(null)).intValue());
        // A negative limit becomes 0, which refuses every bundle; limit 1000 with total 900 and a
        // bundle of size 100 gives 1000 and is refused, since reaching the limit counts as full.
        if (newTotal >= maxBatchSize) {
            return false;
        }
        else {
            this.totalBytes = newTotal;
            eventList.add(bundle);
            timestampList.add(Long.valueOf(timestampMillis));

            int eventCount = eventList.size();
            eventHost.prepare();
            // Returns false once the count reaches the count limit (never below 1), meaning the
            // batch is now full even though this bundle was stored.
            return eventCount < Math.max(1, ((Integer) Limits.maxBatchCount.get(null)).intValue());
        }
    }

    public void clearStored() {
        PrefsHost prefs = (PrefsHost) this.store;
        prefs.ensureInitialized();
        long newStart = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.preferences().edit();
        editor.remove((String) this.timestamps);
        editor.remove((String) this.events);
        // Removes the keys held in timestamps and events and stores the current time under the key
        // in scheduler; apply saves it in the background.
        editor.putLong((String) this.scheduler, newStart);
        editor.apply();
    }

    public EventBuffer() {}
}
