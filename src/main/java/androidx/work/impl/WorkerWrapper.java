/*
 * Pairs a running worker with the WorkSpec it runs for; the spec is fixed at construction.
 */
package androidx.work.impl;

import androidx.work.impl.model.WorkSpec;

/**
 * A worker being run for one work spec.
 */
public class WorkerWrapper {
    public final WorkSpec workSpec;

    public WorkerWrapper(WorkSpec workSpec) {
        this.workSpec = workSpec;
    }
}
