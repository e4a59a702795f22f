/*
 * Holds only its type, fixed once in the constructor.
 */
package app.balloon;

/**
 * An option of the options balloon; type tells which one (1 to 3).
 */
public class BalloonInfo {
    public final int type;

    public BalloonInfo(int type) {
        this.type = type;
    }
}
