/*
 * perform takes and returns nothing, so any outcome must be read elsewhere.
 */
package app.tasks;

/**
 * An action run once something succeeded.
 */
public interface SuccessAction {
    void perform();
}
