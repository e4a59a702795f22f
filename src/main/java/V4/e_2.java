/*
 * Holds only the integer d and has no methods.
 */
package V4;

/**
 * An entry ordered by its rank d (KindComparator kind 6).
 */
public class e_2 {
    public int d;
}
