/*
 * Callback that WorkConstraintsTrackerKt.listen uses to report the spec it checked and the state
 * it found.
 */
package androidx.work.impl.constraints;

import androidx.work.impl.model.WorkSpec;

/** Hears the constraint state of a work spec. */
public interface OnConstraintsStateChangedListener {
    void onConstraintsStateChanged(WorkSpec spec, ConstraintsState state);
}
