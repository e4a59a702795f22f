/*
 * Holds an executor and a guard and, when asked, hands the rescheduling work to the executor
 * instead of doing it on the calling thread.
 */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import app.ui.UiTaskRunnable;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import java.util.concurrent.Executor;

/**
 * Reschedules the stored transport events at start-up: guard is the store's guard, under which
 * UiTaskRunnable kind 20 runs the rescheduling.
 */
public final class WorkInitializer {
    public final Executor executor;
    public final SynchronizationGuard guard;

    public WorkInitializer(Executor executor, SynchronizationGuard guard) {
        this.executor = executor;
        this.guard = guard;
    }

    public void ensureContextsScheduled() {
        // Returns at once. The runnable receives this instance, which gives it both fields.
        this.executor.execute(new UiTaskRunnable(20, this));
    }
}
