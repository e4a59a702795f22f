// Stand-in for the Skydoves Balloon tooltip library (its ArrowOrientation), under the names this app's code uses.
package tooltip;

/**
 * The side of the balloon its arrow points from.
 */
public enum ArrowSide {
    /**
     * Balloon's ArrowOrientation also has the two horizontal sides.
     */
    TOP,
    BOTTOM
}
