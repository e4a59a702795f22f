package T5;

/**
 * A match of a pattern in a text; its text is what matched.
 */
public interface e_2 {
}
