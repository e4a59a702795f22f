/*
 * Lets callers wait on a Signal that the builder completes, with every query forwarded to that
 * delegate. A cancel that succeeds also completes the builder's cancellation future with null.
 */
package futures;

import async.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * The future a FutureBuilder completes; cancelling it tells the builder's cancellation future.
 */
public final class FutureImpl implements ListenableFuture<Object> {
    public final FutureBuilder builder;
    public final Signal delegate = new Signal();

    public FutureImpl(FutureBuilder builder) {
        this.builder = builder;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // CompletableFuture's cancel does not interrupt anything, whatever mayInterruptIfRunning
        // says.
        boolean cancelled = this.delegate.cancel(mayInterruptIfRunning);
        // Only a cancel that takes effect sends the signal. Cancelling a future that is already
        // done returns false and leaves the cancellation future untouched.
        if (cancelled && this.builder.cancellationFuture != null) this.builder.cancellationFuture.set(null);
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        // Blocks until the builder sets a value, a failure or a cancellation. A failure is thrown
        // as an ExecutionException, a cancellation as a CancellationException.
        return this.delegate.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.delegate.get(timeout, unit);
    }

    @Override
    public String toString() {
        // For example, hash code 0x1a2b with tag load gives FutureImpl@1a2b[tag=load].
        return "FutureImpl@" + Integer.toHexString(hashCode()) + "[tag=" + this.builder.tag + "]";
    }
}
