package W0;

/**
 * The constraints are not met, for the given stop reason.
 */
public final class b extends c_2 {
    public final int a;

    public b(final int reason) {
        this.a = reason;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof b && ((b) other).a == this.a;
    }

    @Override
    public int hashCode() {
        return this.a;
    }
}
