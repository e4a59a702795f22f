package app.items;

import kotlin.jvm.functions.Function1;
/**
 * Told each new value of a list item it observes (DelegatingObserver kind 6).
 */
public interface ItemChangeCallback extends Function1 {
}
