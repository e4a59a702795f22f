/*
 * Counts the outcomes of a fixed number of tasks and settles one target Task once all have
 * reported. Each callback bumps its counter under the shared lock, then calls checkCompletion,
 * which acts only when the three counts add up to totalTasks. A recorded failure takes precedence
 * over cancellation, and cancellation over success.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

/**
 * A composite task listener which will complete the given {@link Task} when all tasks
 * reached completion.
 */
public final
class CompositeTaskListener implements OnSuccessListener, OnFailureListener, OnCanceledListener {
    public final Task task;
    public final int totalTasks;
    public final Object lock = new Object();
    public int successCount;
    public int failureCount;
    public int cancelCount;
    /**
     * Keeps only the latest failure; earlier ones are overwritten but still counted.
     */
    public Exception exception;
    public boolean cancelled;


    public CompositeTaskListener(final int totalTasks, final Task task) {
        this.totalTasks = totalTasks;
        this.task = task;
    }

    @Override
    public
    final void onCanceled() {
        synchronized (this.lock) {
            ++this.cancelCount;
            this.cancelled = true;
            this.checkCompletion();
        }
    }

    @Override
    public final void onSuccess(final Object o) {
        synchronized (this.lock) {
            ++this.successCount;
            this.checkCompletion();
        }
    }

    public
    final void checkCompletion() {
        // Example: with totalTasks 3, two successes and one failure sum to 3, giving an
        // ExecutionException saying 1 out of 3 failed.
        if (this.successCount + this.failureCount + this.cancelCount != this.totalTasks) { return; }
        if (this.exception != null) {
            this.task.setException(new ExecutionException(
                    this.failureCount + " out of " + totalTasks + " underlying tasks failed", this.exception));
        } else {
            if (cancelled) {
                this.task.cancel();
            } else {
                this.task.setResult(null);
            }
        }
    }

    @Override
    public
    final void onFailure(final Exception exception) {
        synchronized (this.lock) {
            ++this.failureCount;
            this.exception = exception;
            this.checkCompletion();
        }
    }
}
