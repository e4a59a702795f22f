/*
 * Lets one Function1 class serve as several callbacks bound to a single CHSesame2Device. The case
 * number is fixed at construction and selects which of five static device methods each invoke
 * reaches.
 */
package co.elvotor.sesame.ble.os2;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM2ResponsePayload;
import y5.i_2;

// Passes the argument and the device to the CHSesame2Device handler chosen by caseIndex.
public final class Sesame2DispatchHandler implements Function1 {

    public final int caseIndex;

    public final CHSesame2Device device;

    public Sesame2DispatchHandler(CHSesame2Device device, int caseIndex) {
        this.caseIndex = caseIndex;
        this.device = device;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 2 cast the argument to i_2, and all others cast it to SSM2ResponsePayload. A
        // mismatch throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return CHSesame2Device.u(device, (i_2) obj);
            case 1:
                return CHSesame2Device.l(device, (SSM2ResponsePayload) obj);
            case 2:
                return CHSesame2Device.k(device, (i_2) obj);
            case 3:
                return CHSesame2Device.p(device, (SSM2ResponsePayload) obj);
            default:
                return CHSesame2Device.h(device, (SSM2ResponsePayload) obj);
        }
    }
}
