/*
 * Holds only the public mutable int b, which is zero until set.
 */
package z;

/**
 * An entry ordered by its rank b (KindComparator's last kind).
 */
public class i_2 {
    public int b;
}
