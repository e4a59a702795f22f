package W0;

/**
 * The constraints are met.
 */
public final class a_2 extends c_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
