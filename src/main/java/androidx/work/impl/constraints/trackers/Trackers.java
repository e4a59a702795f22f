package androidx.work.impl.constraints.trackers;

import android.content.Context;

import Y0.a_2;

/**
 * The trackers of the system states that work constraints depend on.
 */
public final class Trackers {
    public final a_2 batteryCharging;
    public final a_2 batteryNotLow;
    public final a_2 storageNotLow;
    public final a_2 network;

    public Trackers(final Context context) {
        this.batteryCharging = new a_2(context, 0);
        this.batteryNotLow = new a_2(context, 1);
        this.storageNotLow = new a_2(context, 2);
        this.network = new a_2(context, 3);
    }
}
