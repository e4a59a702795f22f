package app.callbacks;

import kotlin.jvm.functions.Function1;
/**
 * Told each new value of the data it observes (DelegatingObserver's other kinds).
 */
public interface DataChangeCallback extends Function1 {
}
