package z5;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Collection helpers.
 */
public final class k_2 {
    /**
     * A new mutable list with the elements of the collection.
     */
    public static ArrayList v0(Collection elements) {
        return new ArrayList(elements);
    }

    /**
     * A new mutable list with the elements of the iterable.
     */
    public static ArrayList w0(Iterable elements) {
        ArrayList list = new ArrayList();
        for (Object element : elements) list.add(element);
        return list;
    }

    /**
     * The last element of a list.
     */
    public static Object k0(List list) {
        if (list.isEmpty()) throw new java.util.NoSuchElementException("List is empty.");
        return list.get(list.size() - 1);
    }
}
