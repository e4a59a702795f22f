/*
 * Single callback taking the key and a raw List of values.
 */
package notify;

import java.util.List;

/**
 * Hears the values that came back for a key.
 */
public interface NotifyResultCallback {
    void onResult(String key, List values);
}
