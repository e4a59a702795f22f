/*
 * Passes the throwable unchanged to its superclass constructor.
 */
package core;

/**
 * A failed value.
 */
public class FailureResult extends y5.h_2 {
    public FailureResult(Throwable exception) {
        super(exception);
    }
}
