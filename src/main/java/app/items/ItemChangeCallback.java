package app.items;

/**
 * Told each new value of a list item it observes (DelegatingObserver kind 6).
 */
public interface ItemChangeCallback extends L5.l_2 {
}
