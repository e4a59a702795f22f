package app.work.util;

import W2.N0_2;

import android.content.Context;
import android.os.Build;

/**
 * A {@link Runnable} that completes {@link #future} right away, or for flagged work specs
 * below API 31 through the task executor.
 */
public final class WorkForegroundRunnable implements Runnable {

    public static final String TAG = R0.t_2.f("WorkForegroundRunnable");

    public final Context context;
    public final WorkForegroundUpdater foregroundUpdater;
    /**
     * Settled with null by run on the direct path.
     */
    public final c1.k_2 future = new c1.k_2();
    public final v4.p_2 taskExecutor;
    public final R0.s listener;
    public final a1.o_2 workSpec;

    public WorkForegroundRunnable(Context context,
                                  a1.o_2 workSpec,
                                  R0.s listener,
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
        // Only flagged specs below API 31 go through the executor; every other spec completes
        // future at once.
        if (workSpec.q && Build.VERSION.SDK_INT < 31) {
            c1.i_2 future = new c1.k_2();
            v4.p_2 executor = this.taskExecutor;
            ((N0_2) executor.t).execute(new app.runnable.DispatchRunnable(this, 6, future));
            future.a(new a3.o_2(this, 7, future), (N0_2) executor.t);
        } else {
            future.j(null);
        }
    }
}
