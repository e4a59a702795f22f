/*
 * Routes a completed Task to one stored listener through a given executor, with the kind set by
 * the constructor used: 0 cancel, 1 completion, 2 failure, 3 success, 4 success continuation.
 * Kinds 0, 2 and 3 skip dispatch when the task state does not match or the listener is null; kinds
 * 1 and 4 always post a runnable. The onSuccess, onFailure and onCanceled overrides instead treat
 * listener as a Task and settle it.
 */
package app.tasks;

import A4.s;

import java.util.concurrent.Executor;

public final
class ListenerDispatcher
        implements CompleteNotifier, OnCanceledListener, OnFailureListener, OnSuccessListener {
    public final int kind;

    /**
     * For kind 4 this holds the SuccessContinuation rather than a fresh lock object, and listener
     * holds the continuation Task.
     */
    public final Object lock;

    public final Executor executor;

    public final Object listener;

    public
    ListenerDispatcher(final Executor executor, final OnCanceledListener canceledListener) {
        this.kind=0;
        this.lock = new Object();
        this.executor = executor;
        this.listener=canceledListener;
    }

    public
    ListenerDispatcher(final Executor executor, final SuccessContinuation continuation, final Task continuationTask) {
        this.kind=4;
        this.executor = executor;
        this.lock = continuation;
        this.listener = continuationTask;
    }

    public
    ListenerDispatcher(final Executor executor, final CompleteListener completeListener) {
        this.kind=1;
        this.lock = new Object();
        this.executor = executor;
        this.listener=completeListener;
    }

    public
    ListenerDispatcher(final Executor executor, final OnFailureListener failureListener) {
        this.kind=2;
        this.lock = new Object();
        this.executor = executor;
        this.listener=failureListener;
    }

    public
    ListenerDispatcher(final Executor executor, final OnSuccessListener successListener) {
        this.kind = 3;
        this.lock = new Object();

        this.executor = executor;
        this.listener = successListener;
    }

    @Override
    public
    void onCanceled() {
        ((Task) this.listener).cancel();
    }

    @Override
    public
    void onSuccess(final Object result) {
        ((Task) this.listener).setResult(result);
    }

    @Override
    public final
    void onComplete(final Task task) {
        switch (this.kind) {
            case 0: {
                // Only a canceled task is dispatched; the null check runs under the lock, but the
                // runnable is posted outside it.
                if (task.canceled) { synchronized (this.lock) { if ((OnCanceledListener) this.listener == null) return;} this.executor.execute(new s(12, this));}
                break;
            }
            case 1:{this.notifyComplete(task);break;}
            case 2:{this.notifyFailure(task);break;}
            case 3:{this.notifySuccess(task);break;}
            default:{this.executor.execute(new ListenerRunnable(this, 3, task));}
        }
    }

    @Override
    public
    void onFailure(final Exception exception) {
        ((Task) this.listener).setException(exception);
    }

    private
    void notifyComplete(final Task task) {
        // Acquires and releases the lock before dispatching.
        synchronized (this.lock) {}
        // Codes handed to ListenerRunnable are 0 here, 1 for failure, 2 for success and 3 for kind
        // 4.
        this.executor.execute(new ListenerRunnable(this, 0, task));
    }

    private
    void notifyFailure(final Task task) {
        // Failure means neither successful nor canceled, so a canceled task never reaches a
        // failure listener.
        if (!task.isSuccessful() && !task.canceled)
            synchronized (this.lock) {if ((OnFailureListener) this.listener == null) { return; }}
        else return;
        this.executor.execute(new ListenerRunnable(this, 1, task));
    }

    private
    void notifySuccess(final Task task) {
        if (!task.isSuccessful()) return;
        synchronized (this.lock) { if ((OnSuccessListener) this.listener == null) { return; } }
        this.executor.execute(new ListenerRunnable(this, 2, task));
    }
}
