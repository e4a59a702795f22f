/*
 * Runs one constraints check on a dispatcher and reports it to a listener, handing back a Job the
 * caller can cancel to suppress the report.
 */
package androidx.work.impl.constraints;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import androidx.work.impl.model.WorkSpec;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Tells a listener, on the given dispatcher, whether a work spec's constraints are met.
 */
public final class WorkConstraintsTrackerKt {
    /** Checks the spec and tells the listener, unless the returned job is cancelled first. */
    public static Job listen(final WorkConstraintsTracker tracker, final WorkSpec spec, final CoroutineDispatcher dispatcher, final OnConstraintsStateChangedListener listener) {
        // A job with no parent, so cancelling it affects nothing else.
        final CompletableJob job = JobKt.Job(null);
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
            @Override
            public void run() {
                final ConstraintsState state = tracker.b(spec);
                // Checked after the state is computed, so a cancel that arrives while b runs still
                // stops the report; a cancel after this check does not.
                if (job.isCancelled()) return;
                listener.onConstraintsStateChanged(spec, state);
            }
        });
        return job;
    }
}
