package W0;

/**
 * Whether a piece of work's constraints are met.
 */
public abstract class c_2 {
}
