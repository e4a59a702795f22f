/*
 * Key-value row of the Preference table; value is boxed from a primitive long, so it is never
 * null.
 */
package androidx.work.impl.model;

/**
 * A stored number of the work scheduler, by key.
 */
public final class Preference {
    public final String key;
    public final Long value;

    public Preference(final String key, final long value) {
        this.key = key;
        this.value = value;
    }
}
