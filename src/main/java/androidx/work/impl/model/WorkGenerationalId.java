/*
 * Identifies one generation of a work spec; equality and hashing use both the id and the
 * generation.
 */
package androidx.work.impl.model;

/**
 * A work spec id with the generation of the spec.
 */
public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(final String workSpecId, final int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(final Object other) {
        // The same id with a different generation is not equal: ("a", 0) and ("a", 1) are
        // distinct.
        return other instanceof WorkGenerationalId && ((WorkGenerationalId) other).workSpecId.equals(this.workSpecId) && ((WorkGenerationalId) other).generation == this.generation;
    }

    @Override
    public int hashCode() {
        // Example: for id "a" the hash is 97 * 31 + generation, so generation 0 gives 3007 and
        // generation 1 gives 3008.
        return this.workSpecId.hashCode() * 31 + this.generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + this.workSpecId + ", generation=" + this.generation + ")";
    }
}
