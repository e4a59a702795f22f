package z5;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorting a list in place.
 */
public final class p_2 {
    public static void Z(List list, Comparator comparator) {
        if (list.size() > 1) Collections.sort(list, comparator);
    }
}
