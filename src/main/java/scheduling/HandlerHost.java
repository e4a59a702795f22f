package scheduling;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs delayed tasks on the main thread's handler.
 */
public final class HandlerHost implements y4.c_2 {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void a(final long delayMillis, final Runnable runnable) {
        this.handler.postDelayed(runnable, delayMillis);
    }

    @Override
    public void b(final Runnable runnable) {
        this.handler.removeCallbacks(runnable);
    }
}
