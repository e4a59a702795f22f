/*
 * A subclass of AbstractFuture.Cancellation that passes the interrupted flag and the cause
 * straight to it.
 */
package futures;

import androidx.work.impl.utils.futures.AbstractFuture;

/**
 * The value a future holds once cancelled.
 */
public final class CancellationMarker extends AbstractFuture.Cancellation {
    public CancellationMarker(final boolean interrupted, final Throwable cause) {
        super(interrupted, cause);
    }
}
