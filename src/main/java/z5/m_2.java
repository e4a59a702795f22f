package z5;

import java.util.Collection;

/**
 * The size of an iterable when it is a collection, else a default.
 */
public final class m_2 {
    public static int Y(Iterable elements, int defaultSize) {
        return elements instanceof Collection ? ((Collection) elements).size() : defaultSize;
    }
}
