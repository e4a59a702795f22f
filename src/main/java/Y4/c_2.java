package Y4;

import app.tasks.ListenerDispatcher;
import app.tasks.Task;
import app.tasks.TaskExecutors;

/**
 * Kinds share one holder: r is what each kind works on. As a cancellation token r is the task that
 * completes when cancellation is requested.
 */
public final class c_2 {
    public final int kind;
    public final Object r;

    public c_2(final int kind, final Object r) {
        this.kind = kind;
        this.r = r;
    }

    /**
     * Tells the listener on the main thread once cancellation is requested.
     */
    public void u(final M2.j listener) {
        ((Task) this.r).addListener(new ListenerDispatcher(TaskExecutors.mainThreadExecutor, listener));
    }
}
