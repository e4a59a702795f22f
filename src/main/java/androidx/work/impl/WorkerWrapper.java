package androidx.work.impl;

/**
 * A worker being run for one work spec.
 */
public class WorkerWrapper {
    public final Object workSpec;

    public WorkerWrapper(Object workSpec) {
        this.workSpec = workSpec;
    }
}
