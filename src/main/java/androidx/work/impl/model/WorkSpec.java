/*
 * Immutable description of a piece of work with all fields set once; id and generation together
 * form its WorkGenerationalId.
 */
package androidx.work.impl.model;

import androidx.work.Constraints;

/**
 * A piece of work: its id, the worker class, its input, its constraints, whether it is expedited
 * and its generation.
 */
public final class WorkSpec {
    public final String id;
    public final String workerClassName;
    public final androidx.work.Data input;
    public final Constraints constraints;
    public final boolean expedited;
    public final int generation;

    public WorkSpec(final String id, final String workerClassName, final androidx.work.Data input, final Constraints constraints,
                    final boolean expedited, final int generation) {
        this.id = id;
        this.workerClassName = workerClassName;
        this.input = input;
        this.constraints = constraints;
        this.expedited = expedited;
        this.generation = generation;
    }
}
