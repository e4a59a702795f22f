package actions;

/**
 * The action an item carries.
 */
public interface ItemAction {
}
