/*
 * Lets one Function1 class serve as several callbacks bound to a single CHSesameBikeDevice. The
 * case number is fixed at construction and selects which static device method every invoke
 * reaches.
 */
package co.elvotor.sesame.ble.os2;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM2ResponsePayload;
import y5.i_2;

// Passes the argument and the device to the CHSesameBikeDevice handler chosen by caseIndex.
public final class BikeDispatchHandler implements Function1 {

    public final int caseIndex;

    public final CHSesameBikeDevice device;

    public BikeDispatchHandler(CHSesameBikeDevice device, int caseIndex) {
        this.caseIndex = caseIndex;
        this.device = device;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 and 1 cast the argument to i_2, and any other value casts it to
        // SSM2ResponsePayload. A mismatched argument throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return CHSesameBikeDevice.l(device, (i_2) obj);
            case 1:
                return CHSesameBikeDevice.n(device, (i_2) obj);
            default:
                return CHSesameBikeDevice.o(device, (SSM2ResponsePayload) obj);
        }
    }
}
