package app.tasks;

/**
 * Listener that is handed a {@link Task}.
 */
public
interface CompleteListener {
    /**
     * Called with the finished task, whatever its outcome: success, failure or cancel.
     */
    void onComplete(Task task);
}
