/*
 * Holds two shared executors, each created once when the class loads.
 */
package app.tasks;

import W2.N0_2;

public abstract
class TaskExecutors {
    public static final N0_2 mainThreadExecutor;
    public static final L3.c_2 backgroundExecutor;

    static {
        mainThreadExecutor = new N0_2();
        backgroundExecutor = new L3.c_2(1);
    }
}
