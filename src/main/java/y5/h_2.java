/*
 * Wraps one Throwable; toString gives "Failure(" plus the exception's string, which i_2.toString
 * reuses.
 */
package y5;

/**
 * A failed result: the value an {@link i_2} holds when its operation threw.
 */
public class h_2 {
    public final Throwable e;

    public h_2(Throwable exception) {
        this.e = exception;
    }

    @Override
    public String toString() {
        return "Failure(" + this.e + ")";
    }
}
