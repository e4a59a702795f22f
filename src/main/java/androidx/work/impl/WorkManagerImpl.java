/*
 * Lazily built singleton that owns the scheduler's database, constraint trackers, task executor
 * and processor; getInstance builds it from the application context on the first call.
 */
package androidx.work.impl;

import android.content.Context;

import androidx.work.impl.constraints.trackers.Trackers;

import java.util.concurrent.Executors;

/**
 * The work scheduler of the process: its store, its constraint trackers and its executors.
 */
public final class WorkManagerImpl {
    private static WorkManagerImpl instance;
    public final WorkDatabase d;
    public final Trackers k;
    public final v4.p_2 e;
    public final Processor processor;

    private WorkManagerImpl(final Context context) {
        this.d = new WorkDatabase(context);
        this.k = new Trackers(context);
        // The pool size is the processor count minus one, held between 2 and 4: 8 cores give 4
        // threads, 4 cores give 3, and 2 cores give 2.
        this.e = new v4.p_2(Executors.newFixedThreadPool(Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), runnable -> {
            final Thread thread = new Thread(runnable, "WM.task");
            // Daemon threads do not keep the JVM from exiting.
            thread.setDaemon(true);
            return thread;
        }));
        this.processor = new Processor();
    }

    public static synchronized WorkManagerImpl getInstance(final Context context) {
        // Only the application context is stored, so the singleton never keeps an activity alive;
        // later calls ignore the context they pass.
        if (instance == null) instance = new WorkManagerImpl(context.getApplicationContext());
        return instance;
    }
}
