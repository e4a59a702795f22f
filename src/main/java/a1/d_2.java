package a1;

/**
 * A stored number of the work scheduler, by key.
 */
public final class d_2 {
    public final String a;
    public final Long b;

    public d_2(final String key, final long value) {
        this.a = key;
        this.b = value;
    }
}
