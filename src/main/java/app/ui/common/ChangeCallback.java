package app.ui.common;

/**
 * Told each new value of the live data it observes (DelegatingObserver kind 0).
 */
public interface ChangeCallback extends L5.l_2 {
}
