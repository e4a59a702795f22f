/*
 * Counts the reporters that are holding the fully drawn report back. Under the lock, b runs the
 * report once the count is zero and it has not run yet, then runs the waiting callbacks and clears
 * them.
 */
package d;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Reports an activity as fully drawn once no reporter holds the report back
 * (FullyDrawnReporter); b is the posted check.
 */
public final class m_2 {
    public final Executor executor;
    public final Runnable reportFullyDrawn;
    public final Object lock = new Object();
    public int reporterCount;
    public boolean reportPosted;
    public boolean reportedFullyDrawn;
    public final List<Runnable> onReportCallbacks = new ArrayList<>();

    public m_2(Executor executor, Runnable reportFullyDrawn) {
        this.executor = executor;
        this.reportFullyDrawn = reportFullyDrawn;
    }

    public static void b(m_2 reporter) {
        synchronized (reporter.lock) {
            // Cleared first, so a later check can be posted whether or not this one reports.
            reporter.reportPosted = false;
            if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                reporter.reportFullyDrawn.run();
                // Set after the report runs, so each instance reports at most once.
                reporter.reportedFullyDrawn = true;
                for (Runnable callback : reporter.onReportCallbacks) callback.run();
                // Cleared so that each callback runs once and is not kept afterwards.
                reporter.onReportCallbacks.clear();
            }
        }
    }
}
