/*
 * Keeps the thrown exception in its own field as well as passing it to the results.FailureResult
 * parent.
 */
package result;

/**
 * A failed value: exception is what the operation threw. Failures are made as this class, so
 * every other name of a failure can read it.
 */
public final class FailureResult extends results.FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        super(exception);
        this.exception = exception;
    }
}
