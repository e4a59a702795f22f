/*
 * Keeps the wrapped value in its own field and passes it to the parent; getError hands the value
 * to y5.i_2.a.
 */
package results;

/**
 * The result of an operation handed to a callback; value is the value, or a failure.
 */
public class ResultWrapper extends y5.i_2 {
    public final Object value;

    public ResultWrapper(Object value) {
        super(value);
        this.value = value;
    }

    /**
     * The exception of a failed value, or null.
     */
    public static Throwable getError(Object value) {
        return y5.i_2.a(value);
    }
}
