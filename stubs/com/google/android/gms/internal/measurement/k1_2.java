package com.google.android.gms.internal.measurement;

/**
 * Stand-in for the measurement's event bundle message: its start time and its encoded bytes.
 */
public final class k1_2 {
    public final long timestampMillis;
    public final byte[] bytes;

    public k1_2(final long timestampMillis, final byte[] bytes) {
        this.timestampMillis = timestampMillis;
        this.bytes = bytes;
    }

    /** The bundle's start time in milliseconds. */
    public long A() {
        return this.timestampMillis;
    }

    /** The bundle's encoded size in bytes. */
    public int a(final Object schema) {
        return this.bytes.length;
    }
}
