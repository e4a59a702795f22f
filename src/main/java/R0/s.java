package R0;

import android.content.Context;

import androidx.work.WorkerParameters;

import c1.k_2;

import work.WorkResult;

/**
 * A worker started by the work scheduler: c() starts its work and gives the future of its outcome.
 */
public abstract class s {
    public final Context e;
    public final WorkerParameters r;

    public s(final Context appContext, final WorkerParameters params) {
        this.e = appContext;
        this.r = params;
    }

    public abstract WorkResult c();

    /**
     * The notification to show while the work runs in the foreground. Workers that run expedited
     * before API 31 must give one.
     */
    public WorkResult result() {
        final k_2 future = new k_2();
        future.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return future;
    }
}
