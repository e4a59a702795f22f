/*
 * Base of trackers shared by many listeners: the first addListener reads the state and starts
 * tracking, and subclasses call setState when the system reports a change. lock guards listeners
 * and the inherited state together.
 */
package androidx.work.impl.constraints.trackers;

import android.content.Context;

import app.constraints.ConstraintNotifier;
import app.runnable.DispatchRunnable;

import W2.N0_2;

import state.StateChange;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Follows one kind of system state while it has listeners, and tells them on the main thread when
 * it changes.
 */
public abstract class ConstraintTracker extends StateChange {
    public final Context appContext;
    public final Object lock = new Object();
    public final LinkedHashSet listeners = new LinkedHashSet();
    private final N0_2 mainThread = new N0_2();

    public ConstraintTracker(final Context context) {
        this.appContext = context.getApplicationContext();
    }

    /** The state as the system gives it now. */
    public abstract Object readSystemState();

    /** Starts following the state. */
    public abstract void startTracking();

    /** Stops following the state. */
    public abstract void stopTracking();

    /** Adds a listener and tells it the current state; the first listener starts the tracking. */
    public void addListener(final ConstraintNotifier listener) {
        synchronized (this.lock) {
            // A listener added twice is neither told again nor counted twice.
            if (!this.listeners.add(listener)) return;
            if (this.listeners.size() == 1) {
                // Read before startTracking, so the first listener has a value even if no
                // broadcast ever follows.
                this.state = readSystemState();
                startTracking();
            }
            // Every new listener, not only the first, hears the current state at once, on the
            // calling thread.
            listener.notifyListener(this.state);
        }
    }

    /** Sets a new state and tells every listener, unless it did not change. */
    public void setState(final Object newState) {
        synchronized (this.lock) {
            // When no state is stored yet, the new one is always taken; after that, values equal
            // by equals are dropped.
            if (this.state != null && this.state.equals(newState)) return;
            this.state = newState;
            // The listeners are copied, so ones added after this point do not change who hears
            // this value; the DispatchRunnable is run through mainThread.
            this.mainThread.execute(new DispatchRunnable(new ArrayList(this.listeners), 4, this));
        }
    }
}
