package app.tasks;

import java.io.IOException;

import org.json.JSONException;

/**
 * Computes a value from the given {@link Task}.
 */
public
interface Continuation {
    /**
     * Both IOException and JSONException can escape, so callers must handle both.
     */
    Object then(Task task) throws IOException, JSONException;
}
