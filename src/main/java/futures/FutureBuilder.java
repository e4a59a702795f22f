/*
 * Each completion method returns false when no future is attached yet, or when the future has
 * already completed.
 */
package futures;

import java.util.concurrent.CancellationException;

/**
 * Completes a FutureImpl from a callback: with a value, a failure or a cancellation. tag names the
 * work for debugging.
 */
public final class FutureBuilder {
    public Signal cancellationFuture;
    public FutureImpl future;
    public Object tag;

    public boolean set(Object value) {
        return this.future != null && this.future.delegate.set(value);
    }

    public boolean setException(Throwable error) {
        return this.future != null && this.future.delegate.setException(error);
    }

    public boolean setCancelled() {
        // A cancellation is recorded as a CancellationException failure, so get on the future
        // throws that exception.
        return this.future != null && this.future.delegate.completeExceptionally(new CancellationException());
    }
}
