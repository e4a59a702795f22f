package app.ui.common;

import kotlin.jvm.functions.Function1;
/**
 * Told each new value of the live data it observes (DelegatingObserver kind 0).
 */
public interface ChangeCallback extends Function1 {
}
