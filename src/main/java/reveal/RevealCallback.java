package reveal;

/**
 * What runs once a view has finished disappearing.
 */
public interface RevealCallback extends L5.a_2 {
}
