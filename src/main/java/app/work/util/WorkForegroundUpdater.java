package app.work.util;

import androidx.work.impl.WorkDatabase;

/**
 * Holds the processor, the task executor and the work spec DAO used for foreground updates.
 */
public final class WorkForegroundUpdater {

    static {
        // Called only for its side effect; the returned value is not kept.
        R0.t_2.f("WMFgUpdater");
    }

    public final S0.e_2 foregroundProcessor;

    public final v4.p_2 taskExecutor;

    public final a1.q_2 workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase,
                                 S0.e_2 foregroundProcessor,
                                 v4.p_2 taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // The DAO is taken once here and reused for every update.
        workSpecDao = workDatabase.h();
    }
}
