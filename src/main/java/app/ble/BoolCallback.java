package app.ble;

import kotlin.jvm.functions.Function1;
/**
 * A callback told yes or no: invoke(Boolean).
 */
public interface BoolCallback extends Function1 {
}
