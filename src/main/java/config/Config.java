/*
 * Immutable holder of a timed value change: duration, start and end values, repeat count, three
 * flags and an interpolator spec. The constructor assigns every field once, and nothing else
 * writes them.
 */
package config;

import app.device.util.FixedResultProvider;

public final class Config {
    public final double endValue;
    public final FixedResultProvider interpolatorSpec;
    public final Flags flags;
    public final double startValue;
    public final int repeatCount;
    public final long duration;

    public Config(long duration, FixedResultProvider fixedResultProvider, Flags flags, double startValue, double endValue, int repeatCount) {
        this.duration = duration;
        this.interpolatorSpec = fixedResultProvider;
        this.flags = flags;
        this.startValue = startValue;
        this.endValue = endValue;
        this.repeatCount = repeatCount;
    }
}
