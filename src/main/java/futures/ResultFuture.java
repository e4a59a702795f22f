/*
 * Overrides three protected AbstractFuture setters only to make them public. Each one returns
 * false if the future has already been completed.
 */
package futures;

import androidx.work.impl.utils.futures.AbstractFuture;

import work.WorkResult;

/**
 * A future completed from outside: with a value, a failure or another future's outcome.
 */
public class ResultFuture extends AbstractFuture {
    @Override
    public boolean set(final Object result) {
        return super.set(result);
    }

    @Override
    public boolean setException(final Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(final WorkResult future) {
        // This future's outcome follows the given future's outcome once that future completes.
        return super.setFuture(future);
    }
}
