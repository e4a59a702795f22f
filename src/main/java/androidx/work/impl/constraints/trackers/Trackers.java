/*
 * Creates one tracker per watched state, each with its kind number, so all constraint checks share
 * the same trackers.
 */
package androidx.work.impl.constraints.trackers;

import android.content.Context;

/**
 * The trackers of the system states that work constraints depend on.
 */
public final class Trackers {
    public final BroadcastReceiverConstraintTracker batteryCharging;
    public final BroadcastReceiverConstraintTracker batteryNotLow;
    public final BroadcastReceiverConstraintTracker storageNotLow;
    /**
     * The network tracker is shared: WorkConstraintsTracker gives it to four controllers, and it
     * reports a NetworkState rather than a Boolean.
     */
    public final BroadcastReceiverConstraintTracker network;

    public Trackers(final Context context) {
        this.batteryCharging = new BroadcastReceiverConstraintTracker(context, 0);
        this.batteryNotLow = new BroadcastReceiverConstraintTracker(context, 1);
        this.storageNotLow = new BroadcastReceiverConstraintTracker(context, 2);
        this.network = new BroadcastReceiverConstraintTracker(context, 3);
    }
}
