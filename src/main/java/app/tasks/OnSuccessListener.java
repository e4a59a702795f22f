/*
 * Receives a successful task's untyped result; listeners cast it themselves.
 */
package app.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
