/*
 * Helper that pairs a spec's id and generation into a WorkGenerationalId.
 */
package androidx.work.impl.model;

/**
 * Helpers of work specs.
 */
public final class WorkSpecKt {
    /**
     * The id of a work spec with its generation.
     */
    public static WorkGenerationalId generationalId(WorkSpec spec) {
        return new WorkGenerationalId(spec.id, spec.generation);
    }
}
