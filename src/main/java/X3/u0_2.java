/*
 * Abstract callback with a success method E and a failure method D, plus a static compare helper.
 */
package X3;

import kotlin.comparisons.ComparisonsKt;

/**
 * Told whether loading an emoji font's metadata worked: E(metadata) on success, D(error) on
 * failure. Its static i compares two values.
 */
public abstract class u0_2 {
    public abstract void D(Throwable error);

    public abstract void E(Object metadata);

    /**
     * Compares two values, a null one first.
     */
    public static int i(Comparable first, Comparable second) {
        // compareValues orders null before any value, so i(null, 5) is negative and i(5, 5) is 0.
        return ComparisonsKt.compareValues(first, second);
    }
}
