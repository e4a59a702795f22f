/*
 * Passes the exception straight to core.FailureResult and adds nothing of its own.
 */
package results;

/**
 * A failed value.
 */
public class FailureResult extends core.FailureResult {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
