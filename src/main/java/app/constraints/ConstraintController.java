/*
 * Abstract base that ties a non-null ConstraintTracker to three checks each subclass supplies: the
 * limit reported when constrained, whether a tracked value is constrained, and whether a WorkSpec
 * asks for the constraint.
 */
package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import androidx.work.impl.model.WorkSpec;

public abstract class ConstraintController {
    public final ConstraintTracker tracker;

    public ConstraintController(ConstraintTracker tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getLimit();

    public abstract boolean isConstrained(Object obj);

    public abstract boolean isConstraintMet(WorkSpec spec);
}
