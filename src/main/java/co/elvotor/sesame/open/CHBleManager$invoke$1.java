/*
 * Two static result handlers that ignore their argument and return Unit.INSTANCE; the private
 * constructor keeps the class from being instantiated.
 */
package co.elvotor.sesame.open;

import y5.i_2;
import kotlin.Unit;

/** The callbacks CHBleManager.invoke starts the SDK with; their results need nothing more. */
public final class CHBleManager$invoke$1 {
    private CHBleManager$invoke$1() {
    }

    /** The keys loaded at the start. */
    public static Object a(i_2 result) {
        return Unit.INSTANCE;
    }

    /** The scan started at the start. */
    public static Object b(i_2 result) {
        return Unit.INSTANCE;
    }
}
