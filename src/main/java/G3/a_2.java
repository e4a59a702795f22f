/*
 * Runs one step chosen by code. Code 2 stores the argument as the token r of a G.h_2 watcher, and
 * code 3 unregisters a lifecycle callback from the application. Every other code treats the target
 * as an ExecutorForwarder and the argument as its finished task. A canceled task cancels the
 * forwarder's task; otherwise the continuation runs. Its value then either completes the
 * forwarder's task (code 28) or, for any other code, must be a task whose outcome the forwarder
 * follows.
 */
package G3;

import android.app.Application;

import app.tasks.ExecutorForwarder;
import app.tasks.ListenerDispatcher;
import app.tasks.OnCanceledListener;
import app.tasks.OnFailureListener;
import app.tasks.OnSuccessListener;
import app.tasks.Task;
import app.tasks.TaskExecutors;

import java.util.concurrent.CancellationException;

/**
 * Runs a forwarder's continuation on a finished task: code 28 completes the forwarder's task with
 * the continuation's value, code 29 continues with the task that the continuation returns. Code 2
 * hands an activity's token to its lifecycle watcher, code 3 unregisters that watcher.
 */
public final class a_2 implements Runnable {
    public final Object target;
    public final Object argument;
    public final int code;

    /**
     * Takes target, argument, then code; the other constructor puts code between target and
     * argument, so arguments must follow the order of the constructor chosen.
     */
    public a_2(final Object target, final Object argument, final int code, final boolean unused) {
        this.target = target;
        this.argument = argument;
        this.code = code;
    }

    public a_2(final Object target, final int code, final Object argument) {
        this.target = target;
        this.argument = argument;
        this.code = code;
    }

    @Override
    public void run() {
        if (this.code == 2) {
            ((G.h_2) this.target).r = this.argument;
            return;
        }
        if (this.code == 3) {
            ((Application) this.target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.argument);
            return;
        }
        final ExecutorForwarder forwarder = (ExecutorForwarder) this.target;
        final Task task = (Task) this.argument;
        // Cancellation is passed on without running the continuation.
        if (task.canceled) {
            forwarder.task.cancel();
            return;
        }
        final Object value;
        try {
            value = forwarder.continuation.then(task);
        } catch (CancellationException e) {
            forwarder.task.cancel();
            return;
        } catch (Exception e) {
            forwarder.task.setException(e);
            return;
        }
        if (this.code == 28) {
            forwarder.task.setResult(value);
            return;
        }
        // For any code but 28 the value must be a task; a null value fails the forwarder through
        // onFailure before the cast is reached.
        if (value == null) {
            forwarder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        final Task next = (Task) value;
        // The forwarder registers itself as the success, failure and cancel listener of the
        // returned task, each dispatched on the background executor, so it hears of next ending
        // whichever way it ends.
        next.addListener(new ListenerDispatcher(TaskExecutors.backgroundExecutor, (OnSuccessListener) forwarder));
        next.addListener(new ListenerDispatcher(TaskExecutors.backgroundExecutor, (OnFailureListener) forwarder));
        next.addListener(new ListenerDispatcher(TaskExecutors.backgroundExecutor, (OnCanceledListener) forwarder));
    }
}
