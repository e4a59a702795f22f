package app.callbacks;

/**
 * Told each new value of the data it observes (DelegatingObserver's other kinds).
 */
public interface DataChangeCallback extends L5.l_2 {
}
