/*
 * Schedules and cancels WorkManager runnables on a handler bound to the main looper, so they
 * always run on the main thread.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

import androidx.work.RunnableScheduler;

/**
 * Runs delayed tasks on the main thread's handler.
 */
public final class HandlerHost implements RunnableScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void scheduleWithDelay(final long delayMillis, final Runnable runnable) {
        this.handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void cancel(final Runnable runnable) {
        // Removes every pending post of this same runnable object.
        this.handler.removeCallbacks(runnable);
    }
}
