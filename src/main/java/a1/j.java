package a1;

/**
 * A work spec id with the generation of the spec.
 */
public final class j {
    public final String a;
    public final int b;

    public j(final String workSpecId, final int generation) {
        this.a = workSpecId;
        this.b = generation;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof j && ((j) other).a.equals(this.a) && ((j) other).b == this.b;
    }

    @Override
    public int hashCode() {
        return this.a.hashCode() * 31 + this.b;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + this.a + ", generation=" + this.b + ")";
    }
}
