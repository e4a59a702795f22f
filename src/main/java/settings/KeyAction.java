package settings;

/**
 * A key row of a settings list, which the list can drop.
 */
public interface KeyAction {
}
