package co.elvotor.sesame.open;

import y5.i_2;
import y5.n_2;

/** The callbacks CHBleManager.invoke starts the SDK with; their results need nothing more. */
public final class CHBleManager$invoke$1 {
    private CHBleManager$invoke$1() {
    }

    /** The keys loaded at the start. */
    public static Object a(i_2 result) {
        return n_2.a;
    }

    /** The scan started at the start. */
    public static Object b(i_2 result) {
        return n_2.a;
    }
}
