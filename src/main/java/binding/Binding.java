package binding;

/**
 * A value registered for a class in a class map.
 */
public interface Binding {
}
