/*
 * Immutable set of conditions a piece of work needs: one NetworkType plus four yes-or-no device
 * requirements, each fixed in the constructor.
 */
package androidx.work;

/**
 * What a piece of work needs before it runs: a network kind, charging, battery not low, idle,
 * storage not low.
 */
public final class Constraints {
    public final NetworkType requiredNetworkType;
    public final boolean requiresCharging;
    public final boolean requiresBatteryNotLow;
    public final boolean requiresDeviceIdle;
    public final boolean requiresStorageNotLow;

    /**
     * Fields are final and set only here, so one Constraints can be shared by many work specs
     * without copying.
     */
    public Constraints(final NetworkType networkType, final boolean requiresCharging, final boolean requiresBatteryNotLow,
                       final boolean requiresDeviceIdle, final boolean requiresStorageNotLow) {
        this.requiredNetworkType = networkType;
        this.requiresCharging = requiresCharging;
        this.requiresBatteryNotLow = requiresBatteryNotLow;
        this.requiresDeviceIdle = requiresDeviceIdle;
        this.requiresStorageNotLow = requiresStorageNotLow;
    }
}
