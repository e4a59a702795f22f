/*
 * Immutable bundle handed to a worker at start: the id a, the input b and the background executor
 * c, all set once in the constructor.
 */
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

/**
 * What a worker is started with: the work's id, its input and the executor to work on.
 */
public final class WorkerParameters {
    public final UUID a;
    public final Data b;
    public final Executor c;

    public WorkerParameters(final UUID id, final Data inputData, final Executor backgroundExecutor) {
        this.a = id;
        this.b = inputData;
        this.c = backgroundExecutor;
    }
}
