/*
 * Fills in the tag for a CHSesameBot2 toggle. With mask bit 0 set, the device's getHistoryTag() is
 * used; otherwise the given tag, even null, is passed on. Higher mask bits have no effect.
 */
package co.elvotor.sesame.open.device;

import kotlin.jvm.functions.Function1;

/** The default arguments of CHSesameBot2's commands: with bit 0 of the mask set, the history tag is the device's own. */
public final class Bot2Defaults {
    private Bot2Defaults() {
    }

    public static void toggle(CHSesameBot2 device, byte[] historytag, Function1 result, int mask, Object marker) {
        if ((mask & 1) != 0) {
            historytag = device.getHistoryTag();
        }
        device.toggle(historytag, result);
    }
}
