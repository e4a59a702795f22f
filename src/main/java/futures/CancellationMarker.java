package futures;

/**
 * The value a future holds once cancelled.
 */
public final class CancellationMarker extends c1.a_2 {
    public CancellationMarker(final boolean interrupted, final Throwable cause) {
        super(interrupted, cause);
    }
}
