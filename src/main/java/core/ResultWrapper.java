/*
 * Subclass of results.ResultWrapper under the core package, adding a static lookup for a failed
 * value's exception.
 */
package core;

/**
 * The result of an operation handed to a callback; value is the value, or a failure. Callbacks
 * are handed this class, so every other name of a result can read it.
 */
public final class ResultWrapper extends results.ResultWrapper {
    public ResultWrapper(Object value) {
        super(value);
    }

    /**
     * The exception of a failed value, or null.
     */
    public static Throwable exceptionOrNull(Object value) {
        return y5.i_2.a(value);
    }
}
