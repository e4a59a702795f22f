/*
 * Holds a piece of work's key-value data in its own copy of the given map, so later changes to the
 * caller's map do not show here.
 */
package androidx.work;

import java.util.HashMap;
import java.util.Map;

/**
 * The key-value input or output of a piece of work.
 */
public final class Data {
    public final Map<String, Object> a;

    public Data(final Map<String, Object> values) {
        this.a = new HashMap<>(values);
    }
}
