package v;

import androidx.collection.SimpleArrayMap;

/**
 * A small map from keys to values.
 */
public class i_2 extends SimpleArrayMap {
    public i_2(int capacity) {
        super(capacity);
    }
}
