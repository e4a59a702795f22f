package co.elvotor.sesame.ble.os2;

import H2.h_2;
import kotlin.jvm.functions.Function1;
import app.util.a_2;

import co.elvotor.sesame.open.device.NSError;

/**
 * Has no instance members, and being abstract it cannot be instantiated directly.
 */
public abstract class ErrorCallbacks {
    // Hands the error to the callback as a failure result.
    public static void callbackError(NSError error, Function1 callback) {
        a_2.A(h_2.f(error), callback);
    }
}
