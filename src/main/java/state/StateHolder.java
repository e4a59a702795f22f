package state;

/**
 * A state kept on a view as a tag.
 */
public interface StateHolder {
}
