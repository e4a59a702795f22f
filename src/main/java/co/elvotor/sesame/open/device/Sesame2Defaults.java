/*
 * Fills in an omitted argument before calling the real command. A mask of 1 with a null tag
 * toggles with the device's tag, and a mask of 0 passes the tag as given, even null.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** The default arguments of CHSesame2's commands: with bit 0 of the mask set, the history tag is the device's own. */
public final class Sesame2Defaults {
    private Sesame2Defaults() {
    }

    public static void toggle(CHSesame2 device, byte[] historytag, Function1 result, int mask, Object marker) {
        if ((mask & 1) != 0) {
            historytag = device.getHistoryTag();
        }
        device.toggle(historytag, result);
    }
}
