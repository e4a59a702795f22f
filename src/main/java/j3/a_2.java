package j3;

/**
 * Hears changes of an animated header view.
 */
public interface a_2 {
}
