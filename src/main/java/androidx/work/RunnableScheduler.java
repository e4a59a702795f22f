/*
 * Contract for delaying a Runnable and withdrawing it; cancel names the task by the Runnable
 * passed to scheduleWithDelay.
 */
package androidx.work;

/**
 * Runs tasks after a delay, and takes them back.
 */
public interface RunnableScheduler {
    void scheduleWithDelay(long delayMillis, Runnable runnable);

    void cancel(Runnable runnable);
}
