package androidx.room;

import app.runnable.DispatchRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs database transactions one at a time, in order, on another executor.
 */
public final class x_2 implements Executor {
    public final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;
    private final Object lock = new Object();

    public x_2(final Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(final Runnable command) {
        synchronized (this.lock) {
            this.tasks.offer(new DispatchRunnable(command, 5, this));
            if (this.active == null) d();
        }
    }

    /** Starts the next queued task, if any. */
    public void d() {
        synchronized (this.lock) {
            this.active = this.tasks.poll();
            if (this.active != null) this.executor.execute(this.active);
        }
    }
}
