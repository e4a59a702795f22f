package app.work.util;

import java.util.HashMap;

/**
 * Keeps timers and their listeners by work id.
 */
public final class WorkTimerTracker {
    public static final String TAG = R0.t_2.f("WorkTimer");
    public final HashMap timers;
    public final HashMap listeners;
    public final y4.c_2 scheduler;
    /**
     * Guards both maps so a timer and its listener are removed together.
     */
    public final Object lock;

    public WorkTimerTracker(y4.c_2 scheduler) {
        this.scheduler = scheduler;
        this.timers = new HashMap();
        this.listeners = new HashMap();
        this.lock = new Object();
    }

    public final void stopTimer(a1.j id) {
        synchronized (this.lock) {
            // A listener is dropped only when a timer existed; an unknown id is a no-op.
            if (this.timers.remove(id) != null) {
                R0.t_2.d().a(TAG, "Stopping timer for " + id);
                this.listeners.remove(id);
            }
        }
    }
}
