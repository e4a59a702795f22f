/*
 * For expedited work specs on API levels below 31, run posts a DispatchRunnable on the task
 * executor's thread and hands a fresh future to it and to an a3.o_2 object. Both receive this
 * runnable and that future, and this run does not complete the future itself. In every other case
 * run completes the field future with null at once.
 */
package app.work.util;

import W2.N0_2;

import android.content.Context;
import android.os.Build;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.AbstractFuture;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * A {@link Runnable} that completes {@link #future} right away, or for flagged work specs
 * below API 31 through the task executor.
 */
public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = Logger.tagWithPrefix("WorkForegroundRunnable");

    public final Context context;
    public final WorkForegroundUpdater foregroundUpdater;
    /**
     * Completed with null directly on the non-expedited path, so code waiting on it resumes right
     * away.
     */
    public final SettableFuture future = new SettableFuture();
    public final v4.p_2 taskExecutor;
    public final ListenableWorker listener;
    public final WorkSpec workSpec;

    public WorkForegroundRunnable(Context context,
                                  WorkSpec workSpec,
                                  ListenableWorker listener,
                                  WorkForegroundUpdater foregroundUpdater,
                                  v4.p_2 taskExecutor) {
        this.context = context;
        this.workSpec = workSpec;
        this.listener = listener;
        this.foregroundUpdater = foregroundUpdater;
        this.taskExecutor = taskExecutor;
    }

    @Override
    public final void run() {
        // From API 31 on, or for non-expedited work, the result is ready immediately.
        if (workSpec.expedited && Build.VERSION.SDK_INT < 31) {
            // This local future shadows the field; the dispatched runnable and the a3.o_2 object
            // both receive it.
            AbstractFuture future = new SettableFuture();
            v4.p_2 executor = this.taskExecutor;
            ((N0_2) executor.t).execute(new app.runnable.DispatchRunnable(this, 6, future));
            future.a(new a3.o_2(this, 7, future), (N0_2) executor.t);
        } else {
            // Completes the field future, since no local one exists on this path.
            future.set(null);
        }
    }
}
