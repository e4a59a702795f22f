package app.tasks;

import java.util.Objects;

/**
 * Manages a {@link Task} and allows setting the state of the task.
 */
public final
class TaskCompletionSource {
    public final            Task task;

    /**
     * The task is created before check.onCanceledRequested runs, so anything invoked from there
     * already sees a non-null task.
     */
    public TaskCompletionSource(final Y4.c_2 check) {
        this.task = new Task();
        check.onCanceledRequested(new M2.j(this));
    }

    /**
     * Creates a new unfulfilled {@link Task}.
     */
    public TaskCompletionSource() {
        this.task = new Task();
    }

    /**
     * Sets the task completion source's {@link Task} result.
     *
     * @param result the result to set in the task completion source's task.
     */
    public final void setResult(final Object result) {
        this.task.setResult(result);
    }

    /**
     * Attempts to set an exception as the result of the backing {@link Task}.
     *
     * @param exception The exception to set as the result.
     * @return {@code true} if the attempt was successful or {@code false} if the task was
     * already complete.
     */
    public final
    boolean trySetException(final Exception exception) {
        final Task task = this.task;
        Objects.requireNonNull(exception, "Exception must not be null");
        synchronized (task.lock) {
            // The first completion wins. A task that is already complete keeps its earlier result
            // or exception.
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.exception = exception;
        }
        // Listeners are flushed after the lock is released, so callbacks run without holding
        // task.lock.
        task.listenerQueue.flush(task);
        return true;
    }

    /**
     * Attempts to set a result as the result of the backing {@link Task}.
     *
     * @param result The result to set.
     */
    public final
    void trySetResult(final Object result) { this.task.trySetResult(result); }
}
