// Stand-in for the Skydoves Balloon tooltip library (its BalloonAnimation), under the names this app's code uses.
package tooltip;

/**
 * How the balloon appears.
 */
public enum AnimationType {
    /**
     * Balloon's BalloonAnimation also has NONE, ELASTIC and OVERSHOOT.
     */
    FADE,
    CIRCULAR
}
