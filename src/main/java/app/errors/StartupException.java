/*
 * An unchecked wrapper that keeps the original failure as its cause.
 */
package app.errors;

/**
 * Setting up a start-up component failed.
 */
public final class StartupException extends RuntimeException {
    public StartupException(final Throwable cause) {
        super(cause);
    }
}
