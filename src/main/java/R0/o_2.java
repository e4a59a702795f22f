package R0;

/**
 * The outcome of a worker that failed for good.
 */
public final class o_2 {
    @Override
    public boolean equals(final Object other) {
        return other instanceof o_2;
    }

    @Override
    public int hashCode() {
        return o_2.class.getName().hashCode();
    }

    @Override
    public String toString() {
        return "Failure";
    }
}
