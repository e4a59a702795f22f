/*
 * volatile makes a state written on one thread visible to readers on other threads.
 */
package state;

/**
 * Something whose state changes over time; state holds the latest one.
 */
public abstract class StateChange {
    public volatile Object state;
}
