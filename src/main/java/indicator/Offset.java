/*
 * Mutable settings: edge BOTTOM, ratio 0.5 (the middle) and size 0 until set.
 */
package indicator;

/**
 * Where a tooltip's arrow goes: the edge, the place along it (0 to 1) and its size in pixels.
 */
public final class Offset {
    public Edge edge = Edge.BOTTOM;
    public float ratio = 0.5f;
    public int size;
}
