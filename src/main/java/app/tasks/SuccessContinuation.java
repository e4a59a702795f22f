package app.tasks;

import java.util.concurrent.ExecutionException;

import org.json.JSONException;

/**
 * Turns a result into a {@link Task} to continue on.
 */
public
interface SuccessContinuation {
    /**
     * The returned Task is what the chain continues on. The checked exceptions propagate to the
     * caller.
     */
    Task onSuccessTask(Object result) throws InterruptedException, ExecutionException, JSONException;
}
