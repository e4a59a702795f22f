/*
 * Base for units of work on the local store. A subclass supplies work(target), and submit queues a
 * runnable for it on the one shared static executor. invokeCallback runs work on the current
 * thread and wraps its return value, or a thrown RuntimeException, in a ResultWrapper for the
 * callback.
 */
package co.elvotor.sesame.db.model.base;

import kotlin.jvm.functions.Function1;

import app.devices.listeners.SesameResultMapper;
import app.ui.UiTaskRunnable;
import app.ui.common.TaskRunnable;

import result.FailureResult;
import core.ResultWrapper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import y5.i_2;
import kotlin.Unit;

/**
 * A piece of work on the local store. All such work runs in turn on one database thread (a daemon,
 * so it never keeps the app's process alive), and its value, or its failure, goes to a callback.
 */
public abstract class BaseModel {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "CHDB");
        thread.setDaemon(true);
        return thread;
    });

    /** The work on the database for target; its value is the result. */
    protected abstract Object work(Object target);

    /** Runs the work on the database thread and hands its result to callback. */
    public final void submit(Object target, Function1 callback) {
        executor.execute(new TaskRunnable(target, this, callback, 9));
    }

    /** Runs the work on the database thread when nobody waits for its result. */
    public final void submit() {
        executor.execute(new UiTaskRunnable(6, this));
    }

    /**
     * Runs the work at once on the calling thread with a null target, not on the executor.
     */
    public static void runTask(BaseModel model) {
        invokeCallback(null, model, new SesameResultMapper(8));
    }

    public static void invokeCallback(Object target, BaseModel model, Function1 callback) {
        Object value;
        try {
            value = model.work(target);
        } catch (RuntimeException e) {
            callback.invoke(new ResultWrapper(new FailureResult(e)));
            return;
        }
        callback.invoke(new ResultWrapper(value));
    }

    /** Takes a result that nobody waits for. */
    public static Object onResult(i_2 result) {
        return Unit.INSTANCE;
    }
}
