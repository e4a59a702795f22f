package z5;

import java.util.Iterator;

/**
 * An iterator over ints: a() gives the next one.
 */
public abstract class w_2 implements Iterator<Integer> {
    public abstract int a();

    @Override
    public final Integer next() {
        return a();
    }
}
