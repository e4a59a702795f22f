package androidx.work;

import R0.u_2;

/**
 * What a piece of work needs before it runs: a network kind, charging, battery not low, idle,
 * storage not low.
 */
public final class Constraints {
    public final u_2 a;
    public final boolean b;
    public final boolean d;
    public final boolean c;
    public final boolean e;

    public Constraints(final u_2 networkType, final boolean requiresCharging, final boolean requiresBatteryNotLow,
                       final boolean requiresDeviceIdle, final boolean requiresStorageNotLow) {
        this.a = networkType;
        this.b = requiresCharging;
        this.d = requiresBatteryNotLow;
        this.c = requiresDeviceIdle;
        this.e = requiresStorageNotLow;
    }
}
