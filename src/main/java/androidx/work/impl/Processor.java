/*
 * Registry of running workers keyed by work spec id, where every map access happens under lock so
 * threads can look up and remove entries concurrently.
 */
package androidx.work.impl;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the workers running now, by work spec id, and the listeners told when one finishes.
 */
public final class Processor {
    public static final String TAG = Logger.tagWithPrefix("Processor");
    /**
     * Guards workers: both methods below take it, and any other code touching workers must take it
     * too.
     */
    public final Object lock = new Object();
    public final ArrayList outerListeners = new ArrayList();
    public final HashMap<String, Object> workers = new HashMap<>();

    /** The running worker of the id, or null. */
    public Object getWorkerWrapperUnsafe(final String workSpecId) {
        synchronized (this.lock) {
            return this.workers.get(workSpecId);
        }
    }

    /** Forgets the worker of the id and gives it back. */
    public Object cleanUpWorkerUnsafe(final String workSpecId) {
        synchronized (this.lock) {
            // Returns null when no worker was kept for the id, so a second clean-up of the same id
            // gets null.
            return this.workers.remove(workSpecId);
        }
    }
}
