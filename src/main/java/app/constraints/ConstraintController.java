package app.constraints;

import kotlin.jvm.internal.Intrinsics;

import Y0.f_2;

import androidx.work.impl.model.WorkSpec;

/**
 * Subclasses map a tracker value to blocked or not, and report a limit.
 */
public abstract class ConstraintController {
    public final f_2 tracker;

    public ConstraintController(f_2 tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    public abstract int getLimit();

    public abstract boolean isConstrained(Object obj);

    public abstract boolean isConstraintMet(WorkSpec spec);
}
