/*
 * Checks a work spec against battery, storage and network conditions by asking a fixed list of
 * controllers, built from the shared Trackers, in order. Each check reads the system state fresh
 * from the controller's tracker rather than using a cached value.
 */
package androidx.work.impl.constraints;

import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;

import app.constraints.ConstraintController;
import app.constraints.NetworkMeteredController;
import app.constraints.NetworkNotRoamingController;
import app.constraints.VariantConstraintController;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks a work spec's constraints against the current system state.
 */
public final class WorkConstraintsTracker {
    public final List<ConstraintController> controllers = new ArrayList<>();

    /**
     * Order matters: b stops at the first controller that reports a failure, so that controller's
     * reason is the one returned. The network tracker backs four of these controllers.
     */
    public WorkConstraintsTracker(final Trackers trackers) {
        this.controllers.add(new VariantConstraintController(trackers.batteryCharging, 0));
        this.controllers.add(new VariantConstraintController(trackers.batteryNotLow));
        this.controllers.add(new VariantConstraintController(trackers.storageNotLow, 4));
        this.controllers.add(new VariantConstraintController(trackers.network, 2));
        this.controllers.add(new VariantConstraintController(trackers.network, 3));
        this.controllers.add(new NetworkNotRoamingController(trackers.network));
        this.controllers.add(new NetworkMeteredController(trackers.network));
    }

    /** Met, or not met with the stop reason of the first constraint that fails. */
    public ConstraintsState b(final WorkSpec spec) {
        for (final ConstraintController controller : this.controllers) {
            // A controller counts as failing when its isConstraintMet(spec) is true and
            // isConstrained says the current state blocks the work; its getLimit() becomes the
            // reason.
            if (controller.isConstraintMet(spec) && controller.isConstrained(controller.tracker.readSystemState())) {
                return new ConstraintsState.ConstraintsNotMet(controller.getLimit());
            }
        }
        return ConstraintsState.ConstraintsMet.INSTANCE;
    }

    /** Whether every constraint of the spec is met now. */
    public boolean areAllConstraintsMet(final WorkSpec spec) {
        // b returns only INSTANCE for a pass, so == is enough to test for it.
        return b(spec) == ConstraintsState.ConstraintsMet.INSTANCE;
    }
}
