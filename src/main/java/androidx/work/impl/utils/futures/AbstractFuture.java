/*
 * One-shot future: the first of set, setException, cancel or an outcome copied by setFuture wins,
 * and later attempts return false. The listeners list is both the queue of (listener, executor)
 * pairs and the monitor that get() waits on, so queuing, completing and waking all happen under
 * one lock. Listeners run on their own executors after the lock is released.
 */
package androidx.work.impl.utils.futures;

import futures.CancellationMarker;

import work.WorkResult;

import java.util.ArrayList;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future completed once, with a value, a failure or a cancel; listeners added with a run when it
 * completes.
 */
public class AbstractFuture implements WorkResult {
    /**
     * Stored when the result is null, so value stays null only while pending; outcome() turns it
     * back into null.
     */
    private static final Object NULL = new Object();

    /** Null while pending; then the value, a {@link Failure} or a {@link CancellationMarker}. */
    public volatile Object value;
    private final ArrayList<Object[]> listeners = new ArrayList<>();

    @Override
    public final void a(final Runnable listener, final Executor executor) {
        synchronized (this.listeners) {
            // Checking and queuing under the same lock that complete uses means a listener is
            // either copied by complete or sees the value set and runs at once, so it is never
            // lost.
            if (this.value == null) {
                this.listeners.add(new Object[]{listener, executor});
                return;
            }
        }
        executor.execute(listener);
    }

    protected final boolean complete(final Object outcome) {
        final ArrayList<Object[]> toRun;
        synchronized (this.listeners) {
            if (this.value != null) return false;
            this.value = outcome;
            // Copied and cleared under the lock, then run outside it, so listener code never holds
            // the lock; notifyAll wakes every waiting get().
            toRun = new ArrayList<>(this.listeners);
            this.listeners.clear();
            this.listeners.notifyAll();
        }
        for (final Object[] entry : toRun) {
            ((Executor) entry[1]).execute((Runnable) entry[0]);
        }
        return true;
    }

    protected boolean set(final Object result) {
        return complete(result == null ? NULL : result);
    }

    protected boolean setException(final Throwable throwable) {
        return complete(new Failure(throwable));
    }

    /**
     * Completes with whatever the other future completes with; cancelling this one then cancels
     * the other.
     */
    protected boolean setFuture(final WorkResult future) {
        if (this.value != null) return false;
        // Registered on the other future: once it runs its listeners, its outcome is read with
        // get() and copied here. A cancel becomes a non-interrupting cancel, an ExecutionException
        // is unwrapped to its cause, and an interrupt becomes a failure. If this future finished
        // first, the copy is dropped.
        future.a(new Runnable() {
            @Override
            public void run() {
                try {
                    set(future.get());
                } catch (CancellationException e) {
                    complete(new CancellationMarker(false, e));
                } catch (ExecutionException e) {
                    setException(e.getCause());
                } catch (InterruptedException e) {
                    setException(e);
                }
            }
        }, new L3.c_2(2));
        // If this future ends cancelled, the other one is cancelled with the same interrupt flag;
        // any other outcome leaves it alone.
        a(new Runnable() {
            @Override
            public void run() {
                if (value instanceof CancellationMarker) future.cancel(((CancellationMarker) value).wasInterrupted);
            }
        }, new L3.c_2(2));
        return true;
    }

    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        // Returns false if the future already finished; the interrupt flag is kept for the
        // setFuture link above.
        return complete(new CancellationMarker(mayInterruptIfRunning, new CancellationException("Future.cancel() was called.")));
    }

    @Override
    public final boolean isCancelled() {
        return this.value instanceof CancellationMarker;
    }

    @Override
    public final boolean isDone() {
        return this.value != null;
    }

    @Override
    public final Object get() throws InterruptedException, ExecutionException {
        // The loop guards against waking before a value is set.
        synchronized (this.listeners) {
            while (this.value == null) this.listeners.wait();
        }
        return outcome();
    }

    @Override
    public final Object get(final long timeout, final TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // The deadline is fixed once, and each pass waits only for what is left: a 2 second
        // timeout woken after 0.5 seconds waits 1.5 seconds more, and a zero timeout throws at
        // once if the future is pending.
        final long end = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this.listeners) {
            while (this.value == null) {
                final long left = end - System.nanoTime();
                if (left <= 0) throw new TimeoutException();
                TimeUnit.NANOSECONDS.timedWait(this.listeners, left);
            }
        }
        return outcome();
    }

    private Object outcome() throws ExecutionException {
        final Object v = this.value;
        if (v instanceof CancellationMarker) {
            // A cancel surfaces as a CancellationException caused by the stored cause, a failure
            // as an ExecutionException wrapping it, and the null marker as null.
            throw (CancellationException) new CancellationException("Task was cancelled.").initCause(((CancellationMarker) v).cause);
        }
        if (v instanceof Failure) throw new ExecutionException(((Failure) v).cause);
        return v == NULL ? null : v;
    }

    /** The outcome of a cancelled future: whether the running task was interrupted, and why. */
    public static class Cancellation {
        public final boolean wasInterrupted;
        public final Throwable cause;

        public Cancellation(final boolean interrupted, final Throwable cause) {
            this.wasInterrupted = interrupted;
            this.cause = cause;
        }
    }

    /** The value a future holds once it failed. */
    public static final class Failure {
        public final Throwable cause;

        /**
         * Not public, so Failure objects are made only within this package; in this file only
         * setException makes them.
         */
        Failure(final Throwable cause) {
            this.cause = cause;
        }
    }
}
