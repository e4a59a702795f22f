/*
 * A deferred action tagged with the stage it reaches; execute carries it out.
 */
package deferred;

/**
 * A lifecycle step of a map fragment that waits until the map's delegate exists: stage() is the
 * lifecycle state it brings the delegate to.
 */
public interface PendingStep {
    int stage();

    void execute();
}
