package p;

/**
 * Hears the items chosen in an action menu view.
 */
public interface n_2 {
}
