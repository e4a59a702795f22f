/*
 * Four constants with no fields; Offset defaults to BOTTOM.
 */
package indicator;

/**
 * The side of a tooltip that its arrow is on.
 */
public enum Edge {
    BOTTOM, TOP, START, END
}
