/*
 * Called without arguments when an outcome ends as a cancel.
 */
package app.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
