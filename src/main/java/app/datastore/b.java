/*
 * Wraps the map the caller passes in without copying it, so changes made through set are seen by
 * anyone else holding that map; get reads straight through, and set puts or removes.
 */
package app.datastore;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Preferences that can be changed until frozen: a holds the entries, b whether they are frozen.
 */
public final class b {
    public final Map a;
    public final AtomicBoolean b;

    public b(final Map preferencesMap, final boolean startFrozen) {
        this.a = preferencesMap;
        this.b = new AtomicBoolean(startFrozen);
    }

    /** The value under the key, or null. */
    public Object get(final Object key) {
        return this.a.get(key);
    }

    /** Sets or, with null, removes the value under the key; frozen preferences refuse it. */
    public void set(final Object key, final Object value) {
        // The frozen check comes before any change, so a refused call leaves the map untouched,
        // removals included.
        if (this.b.get()) throw new IllegalStateException("Do mutate preferences once returned to DataStore.");
        if (value == null) {
            this.a.remove(key);
        } else {
            this.a.put(key, value);
        }
    }
}
