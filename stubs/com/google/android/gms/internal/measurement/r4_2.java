package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement's remote flag source: no server is asked, so the flags keep their
 * defaults; a() marks them read.
 */
public final class r4_2 {
    public static volatile boolean read;

    public static void a() {
        read = true;
    }
}
