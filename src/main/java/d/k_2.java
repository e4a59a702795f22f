/*
 * An Executor that stores the given runnable in r and posts UiTaskRunnable kind 13 to the main
 * looper.
 */
package d;

import android.os.Handler;
import android.os.Looper;

import app.ui.UiTaskRunnable;

import java.util.concurrent.Executor;

/**
 * Runs an activity's "fully drawn" report on the main thread once: r is the report waiting to
 * run (UiTaskRunnable kind 13 runs and clears it).
 */
public final class k_2 implements Executor {
    public Runnable r;

    @Override
    public void execute(Runnable runnable) {
        // r holds only the latest runnable, so a second execute before the post runs replaces the
        // first one.
        this.r = runnable;
        new Handler(Looper.getMainLooper()).post(new UiTaskRunnable(13, this));
    }
}
