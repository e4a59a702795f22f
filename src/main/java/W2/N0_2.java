/*
 * Posts each command to the main looper's queue, so it runs later on the main thread, even when
 * execute is called from that thread.
 */
package W2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each command on the main thread.
 */
public final class N0_2 implements Executor {
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(final Runnable command) {
        this.handler.post(command);
    }
}
