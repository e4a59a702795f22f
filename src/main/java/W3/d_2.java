package W3;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Custom keys of a crash report: a() gives them as they are now.
 */
public final class d_2 {
    private final Map<String, String> keys = new HashMap<>();

    public synchronized Map<String, String> a() {
        return Collections.unmodifiableMap(new HashMap<>(this.keys));
    }
}
