/*
 * Each call reads the stored counter, writes the next value back, and returns the value it read
 * when that lies in 0..maxId; otherwise it returns 0 and stores 1. The counter lives under one
 * preference key in the WorkDatabase taken from the generator.
 */
package app.work.util;

import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.Preference;

import java.util.concurrent.Callable;

/**
 * Reads the next {@link android.app.job.JobInfo} id from the preference table and stores the following one.
 */
public final class JobSchedulerIdGenerator implements Callable {
    public final Y4.c_2 generator;
    public final int maxId;

    public JobSchedulerIdGenerator(Y4.c_2 generator, int maxId) {
        this.generator = generator;
        this.maxId = maxId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Y4.c_2 owner = this.generator;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        WorkDatabase workDatabase = (WorkDatabase) owner.r;
        Long storedId = workDatabase.d().k("next_job_scheduler_id");
        // A missing counter counts as 0, and the stored long is narrowed to int.
        int currentId = storedId != null ? (int) storedId.longValue() : 0;
        // At Integer.MAX_VALUE the next value wraps to 0 rather than overflowing to a negative.
        workDatabase.d().insertPreference(new Preference("next_job_scheduler_id", (long) (currentId != Integer.MAX_VALUE ? currentId + 1 : 0)));
        int limit = this.maxId;
        // With maxId 100: a stored 57 returns 57 and leaves 58; a stored 101 first stores 102,
        // then 1, and returns 0.
        if (currentId >= 0 && currentId <= limit) {
            return currentId;
        }
        // Out of range: hand out 0 and continue from 1
        workDatabase.d().insertPreference(new Preference("next_job_scheduler_id", (long) 1));
        return 0;
    }
}
