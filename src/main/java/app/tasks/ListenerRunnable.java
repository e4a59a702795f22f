/*
 * Dispatches one completed task to a ListenerDispatcher by kind; kinds 0 to 2 cast the
 * dispatcher's listener field. Any other kind runs the continuation held in the dispatcher's lock
 * field and chains that continuation's outcome back to the dispatcher.
 */
package app.tasks;

import java.util.concurrent.CancellationException;

/**
 * Runs a {@link ListenerDispatcher}'s listener for a finished task: kind 0 the complete listener,
 * 1 the failure listener, 2 the success listener and 3 the success continuation.
 */
public final class ListenerRunnable implements Runnable {
    public final ListenerDispatcher dispatcher;
    public final int kind;
    public final Task task;

    public ListenerRunnable(final ListenerDispatcher dispatcher, final int kind, final Task task) {
        this.dispatcher = dispatcher;
        this.kind = kind;
        this.task = task;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                ((CompleteListener) this.dispatcher.listener).onComplete(this.task);
                break;
            case 1:
                ((OnFailureListener) this.dispatcher.listener).onFailure(this.task.exception);
                break;
            case 2:
                ((OnSuccessListener) this.dispatcher.listener).onSuccess(this.task.result);
                break;
            // Every kind above 2 lands here, not just 3.
            default: {
                final Task next;
                try {
                    next = ((SuccessContinuation) this.dispatcher.lock).onSuccessTask(this.task.result);
                } catch (CancellationException e) {
                    this.dispatcher.onCanceled();
                    return;
                } catch (Exception e) {
                    this.dispatcher.onFailure(e);
                    return;
                }
                if (next == null) {
                    this.dispatcher.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                // The dispatcher itself, cast to each listener type, is registered on the returned
                // task with the background executor, so that task's success, failure or cancel
                // becomes the dispatcher's.
                next.addListener(new ListenerDispatcher(TaskExecutors.backgroundExecutor, (OnSuccessListener) this.dispatcher));
                next.addListener(new ListenerDispatcher(TaskExecutors.backgroundExecutor, (OnFailureListener) this.dispatcher));
                next.addListener(new ListenerDispatcher(TaskExecutors.backgroundExecutor, (OnCanceledListener) this.dispatcher));
            }
        }
    }
}
