/*
 * Completes a WorkForegroundRunnable's future with the foreground info from another future, or
 * with a failure; a future that is already cancelled is left alone.
 */
package a3;

import androidx.work.Logger;
import androidx.work.impl.utils.futures.AbstractFuture;

import app.work.util.WorkForegroundRunnable;


/**
 * Kind 7: completes a foreground runnable's future once the worker's foreground info is there,
 * or with the failure.
 */
public final class o_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public o_2(final Object target, final int kind, final Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void run() {
        final WorkForegroundRunnable runnable = (WorkForegroundRunnable) this.target;
        if (runnable.future.isCancelled()) return;
        try {
            // get waits until the argument future is done; if it failed, the catch below sets that
            // failure on the runnable's future.
            final Object info = ((AbstractFuture) this.argument).get();
            if (info == null) {
                // Null info is turned into an exception, so the future fails with a message naming
                // the worker class instead of completing with null.
                throw new IllegalStateException("Worker was marked important (" + runnable.workSpec.workerClassName + ") but did not provide ForegroundInfo");
            }
            Logger.get().debug(WorkForegroundRunnable.TAG, "Updating notification for " + runnable.workSpec.workerClassName);
            runnable.future.set(info);
        } catch (Throwable t) {
            runnable.future.setException(t);
        }
    }
}
