package T;

import java.util.WeakHashMap;

/**
 * View helpers' shared state: a per-view map.
 */
public final class V_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
