/*
 * Each call to a makes a fresh executor with at most one thread. It runs TaskRunnable kind 11
 * there with this loader, the callback and that executor.
 */
package g0;

import android.content.Context;

import X3.u0_2;

import app.ui.common.TaskRunnable;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Loads the default emoji font's metadata on a thread of its own (TaskRunnable kind 11); a is the
 * context it looks the font up with.
 */
public final class l_2 implements h_2 {
    public final Context a;

    public l_2(Context context) {
        // Keeps the application context, so the loader does not hold on to the context it was
        // given.
        this.a = context.getApplicationContext();
    }

    @Override
    public final void a(u0_2 callback) {
        // No core threads and at most one worker thread, which ends after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());
        executor.allowCoreThreadTimeOut(true);
        executor.execute(new TaskRunnable(this, callback, executor, 11));
    }
}
