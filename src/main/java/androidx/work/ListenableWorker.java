/*
 * Base of the workers the work scheduler starts: each keeps the app context e and its start
 * parameters r, c() starts the work, and result() fails unless a subclass gives foreground info.
 * Result holds the outcome types: all Failure values compare equal, and Retry is a RetryResult.
 */
package androidx.work;

import android.content.Context;

import androidx.work.impl.utils.futures.SettableFuture;

import results.RetryResult;

import work.WorkResult;

/**
 * A worker started by the work scheduler: c() starts its work and gives the future of its outcome.
 */
public abstract class ListenableWorker {
    public final Context e;
    public final WorkerParameters r;

    public ListenableWorker(final Context appContext, final WorkerParameters params) {
        this.e = appContext;
        this.r = params;
    }

    public abstract WorkResult c();

    /**
     * The notification to show while the work runs in the foreground. Workers that run expedited
     * before API 31 must give one.
     */
    public WorkResult result() {
        // Every call returns a new future already set to fail with this IllegalStateException.
        final SettableFuture future = new SettableFuture();
        future.setException(new IllegalStateException("Expedited WorkRequests require a ListenableWorker to provide an implementation for `getForegroundInfoAsync()`"));
        return future;
    }

    /** The outcomes a worker's work ends with. */
    public abstract static class Result {
        /**
         * The outcome of a worker that failed for good.
         */
        public static final class Failure {
            @Override
            public boolean equals(final Object other) {
                // Every Failure equals every other, so a failure outcome is compared by value, not
                // by identity.
                return other instanceof Failure;
            }

            @Override
            public int hashCode() {
                // Built from the class name, so all Failure objects, being equal, share one hash.
                return Failure.class.getName().hashCode();
            }

            @Override
            public String toString() {
                return "Failure";
            }
        }

        /**
         * The outcome of a worker that asks to be run again later.
         */
        public static final class Retry extends RetryResult {
        }
    }
}
