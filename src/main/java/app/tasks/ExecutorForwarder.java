/*
 * Relays an outcome into its own Task: success, failure and cancellation callbacks copy straight
 * across, while onComplete posts the finished task to the executor inside a G3.a_2 runnable.
 */
package app.tasks;

import java.util.concurrent.Executor;

/**
 * Forwards task callbacks into the given {@link Executor} and completes the given {@link Task}.
 */
public final class ExecutorForwarder
        implements CompleteNotifier, OnSuccessListener, OnFailureListener, OnCanceledListener {

    public final int kind;

    public final Executor executor;
    public final Continuation continuation;
    public final Task task;

    public ExecutorForwarder(final Executor executor, final Continuation continuation, final Task task, final int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public
    void onCanceled() {
        // These callbacks settle the stored task, never the task passed to onComplete.
        this.task.cancel();
    }

    @Override
    public
    void onSuccess(final Object  result) {
        this.task.setResult(result);
    }

    @Override
    public final
    void onComplete(final Task task) {
        // Kind 0 passes 28 and any other kind passes 29 to the runnable, together with this
        // forwarder and the completed task.
        switch (this.kind) {
            case 0: {
                this.executor.execute(new G3.a_2(this, task, 28, false));
                break;
            }
            default: {
                this.executor.execute(new G3.a_2(this, task, 29, false));
            }
        }
    }

    @Override
    public
    void onFailure(final Exception exception) {
        this.task.setException(exception);
    }
}
