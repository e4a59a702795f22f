/*
 * Binds a callback and a CHSesame2Device to a case number as a Kotlin Function1. On invoke it
 * passes callback, device and the cast argument to one of six static device methods.
 */
package co.elvotor.sesame.ble.os2;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM2ResponsePayload;
import y5.i_2;

// Passes the argument, the callback and the device to the CHSesame2Device handler chosen by caseIndex.
public final class Sesame2ResponseHandler implements Function1 {

    public final int caseIndex;

    public final Function1 callback;
    public final CHSesame2Device device;

    public Sesame2ResponseHandler(Function1 callback, CHSesame2Device device, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.device = device;
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters swapped. Both
     * constructors leave identical state.
     */
    public Sesame2ResponseHandler(CHSesame2Device device, Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only case 2 expects an i_2. Cases 0, 1, 3, 4 and every other number expect an
        // SSM2ResponsePayload, and a mismatch throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return CHSesame2Device.o(callback, device, (SSM2ResponsePayload) obj);
            case 1:
                return CHSesame2Device.j(callback, device, (SSM2ResponsePayload) obj);
            case 2:
                return CHSesame2Device.i(callback, device, (i_2) obj);
            case 3:
                return CHSesame2Device.g(callback, device, (SSM2ResponsePayload) obj);
            case 4:
                return CHSesame2Device.A(callback, device, (SSM2ResponsePayload) obj);
            default:
                return CHSesame2Device.m(callback, device, (SSM2ResponsePayload) obj);
        }
    }
}
