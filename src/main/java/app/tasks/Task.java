/*
 * Completion state lives in four fields, written once under lock by whichever of setResult,
 * trySetResult, setException or cancel runs first. The strict setters throw on a second
 * completion, while the try forms return false. After the lock is released the queue is flushed,
 * and addListener also flushes when the task is already complete, so every listener is told once
 * whatever the order of calls.
 */
package app.tasks;

/**
 * The outcome of an asynchronous operation. It completes once, with a result, an exception or a
 * cancel, and then tells each listener in its queue.
 */
public final class Task {
    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    /**
     * A canceled or failed task is complete but not successful; an unfinished one is neither.
     */
    public boolean isSuccessful() {
        synchronized (this.lock) {
            return this.complete && !this.canceled && this.exception == null;
        }
    }

    public void setResult(final Object result) {
        synchronized (this.lock) {
            if (this.complete) throw new IllegalStateException("Task is already complete");
            this.complete = true;
            this.result = result;
        }
        // Flushing outside the lock keeps listeners from running while they hold it.
        this.listenerQueue.flush(this);
    }

    public boolean trySetResult(final Object result) {
        synchronized (this.lock) {
            if (this.complete) return false;
            this.complete = true;
            this.result = result;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    public void setException(final Exception exception) {
        synchronized (this.lock) {
            if (this.complete) throw new IllegalStateException("Task is already complete");
            this.complete = true;
            this.exception = exception;
        }
        this.listenerQueue.flush(this);
    }

    /**
     * Cancels the task unless it has already completed.
     */
    public boolean cancel() {
        synchronized (this.lock) {
            if (this.complete) return false;
            this.complete = true;
            this.canceled = true;
        }
        this.listenerQueue.flush(this);
        return true;
    }

    /**
     * Adds a listener that is told on the main thread once the task completes.
     */
    public Task addOnCompleteListener(final CompleteListener listener) {
        return this.addListener(new ListenerDispatcher(TaskExecutors.mainThreadExecutor, listener));
    }

    public Task addListener(final CompleteNotifier notifier) {
        // Adding before checking matters: if the check came first, a completion between the check
        // and the add would flush an empty queue and this listener would never be told.
        this.listenerQueue.add(notifier);
        synchronized (this.lock) {
            if (!this.complete) return this;
        }
        this.listenerQueue.flush(this);
        return this;
    }
}
