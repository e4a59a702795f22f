/*
 * Bundles the collaborators for foreground updates: the processor, the task executor, and a work
 * spec DAO taken from the database once at construction. The database itself is not kept, and the
 * static initializer only builds a log tag.
 */
package app.work.util;

import androidx.work.Logger;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Holds the processor, the task executor and the work spec DAO used for foreground updates.
 */
public final class WorkForegroundUpdater {

    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final Processor foregroundProcessor;

    public final v4.p_2 taskExecutor;

    public final WorkSpecDao workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase,
                                 Processor foregroundProcessor,
                                 v4.p_2 taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        workSpecDao = workDatabase.h();
    }
}
