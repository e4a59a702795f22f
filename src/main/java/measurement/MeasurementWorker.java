/*
 * Owns one daemon HandlerThread and a Handler on its looper, so posted tasks run one at a time, in
 * the order they were posted.
 */
package measurement;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * The analytics measurement's own thread: post() runs tasks there in order.
 */
public final class MeasurementWorker {
    private final Handler handler;

    public MeasurementWorker() {
        final HandlerThread thread = new HandlerThread("Measurement Worker");
        // setDaemon must come before start, or it throws IllegalThreadStateException. The thread
        // is never quit here, so it lives as long as the process.
        thread.setDaemon(true);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public void post(final Runnable task) {
        this.handler.post(task);
    }
}
