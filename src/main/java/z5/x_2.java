package z5;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

/**
 * Map helpers.
 */
public final class x_2 {
    /**
     * The entries of the map as key-value pairs, in the map's order.
     */
    public static List X(Map map) {
        ArrayList list = new ArrayList(map.size());
        for (Object entry : map.entrySet()) {
            list.add(new Pair(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue()));
        }
        return list;
    }
}
