/*
 * Tracks timers and their listeners in two maps keyed by work generational id, both guarded by one
 * lock object, and keeps the RunnableScheduler given at construction. Stopping a timer removes
 * both entries while holding that lock.
 */
package app.work.util;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.model.WorkGenerationalId;

import java.util.HashMap;

/**
 * Keeps timers and their listeners by work id.
 */
public final class WorkTimerTracker {
    public static final String TAG = Logger.tagWithPrefix("WorkTimer");
    public final HashMap timers;
    public final HashMap listeners;
    public final RunnableScheduler scheduler;
    public final Object lock;

    public WorkTimerTracker(RunnableScheduler scheduler) {
        this.scheduler = scheduler;
        this.timers = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
    }

    public final void stopTimer(WorkGenerationalId id) {
        synchronized (this.lock) {
            // The listener entry is dropped only when a timer entry existed, so stopping an
            // unknown id does nothing and logs nothing.
            if (this.timers.remove(id) != null) {
                Logger.get().debug(TAG, "Stopping timer for " + id);
                this.listeners.remove(id);
            }
        }
    }
}
