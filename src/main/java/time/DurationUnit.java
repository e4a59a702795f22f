/*
 * Maps each duration unit to the matching TimeUnit. The units are declared from smallest to
 * largest, so ordinal order follows size, and the accessor returns the stored unit.
 */
package time;

import java.util.concurrent.TimeUnit;

/**
 * The units of a duration, from nanoseconds to days, each with its java.util.concurrent unit.
 */
public enum DurationUnit {
    NANOSECONDS(TimeUnit.NANOSECONDS),
    MICROSECONDS(TimeUnit.MICROSECONDS),
    MILLISECONDS(TimeUnit.MILLISECONDS),
    SECONDS(TimeUnit.SECONDS),
    MINUTES(TimeUnit.MINUTES),
    HOURS(TimeUnit.HOURS),
    DAYS(TimeUnit.DAYS);

    private final TimeUnit timeUnit;

    DurationUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    public final TimeUnit getTimeUnit$kotlin_stdlib() {
        return this.timeUnit;
    }
}
