package c1;

/**
 * The outcome of a cancelled future: whether the running task was interrupted, and why.
 */
public class a_2 {
    public final boolean a;
    public final Throwable b;

    public a_2(final boolean interrupted, final Throwable cause) {
        this.a = interrupted;
        this.b = cause;
    }
}
