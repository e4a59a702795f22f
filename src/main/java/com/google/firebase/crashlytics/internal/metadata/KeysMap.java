/*
 * Keeps custom keys in a private map that only the object's lock guards.
 */
package com.google.firebase.crashlytics.internal.metadata;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom keys of a crash report: getKeys() gives them as they are now.
 */
public final class KeysMap {
    private final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> getKeys() {
        // Copies the map under the lock and wraps the copy read-only, so callers get a snapshot
        // that later changes cannot touch.
        return Collections.unmodifiableMap(new HashMap<>(this.keys));
    }
}
