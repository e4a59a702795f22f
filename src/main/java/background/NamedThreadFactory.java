/*
 * Creates plain threads named by a counter; each factory instance numbers its threads from 1 on
 * its own.
 */
package background;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the threads of a work executor: "WM.task-N" for the task executor, "androidx.work-N"
 * otherwise.
 */
public final class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger(0);
    private final boolean isTaskExecutor;

    public NamedThreadFactory(boolean isTaskExecutor) {
        this.isTaskExecutor = isTaskExecutor;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        String prefix = this.isTaskExecutor ? "WM.task-" : "androidx.work-";
        // incrementAndGet keeps names unique across concurrent callers, so the first task thread
        // is "WM.task-1"; new threads inherit daemon status and priority from the calling thread.
        return new Thread(runnable, prefix + this.threadCount.incrementAndGet());
    }
}
