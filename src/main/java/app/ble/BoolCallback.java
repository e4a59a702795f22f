package app.ble;

/**
 * A callback told yes or no: e(Boolean).
 */
public interface BoolCallback extends L5.l_2 {
}
