/*
 * Lets one Function1 class serve as several callbacks bound to a single CHSesameBotDevice. The
 * case number is fixed at construction and selects which static device method every invoke
 * reaches.
 */
package co.elvotor.sesame.ble.os2;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM2ResponsePayload;
import y5.i_2;

// Passes the argument and the device to the CHSesameBotDevice handler chosen by caseIndex.
public final class BotDispatchHandler implements Function1 {

    public final int caseIndex;

    public final CHSesameBotDevice device;

    public BotDispatchHandler(CHSesameBotDevice device, int caseIndex) {
        this.caseIndex = caseIndex;
        this.device = device;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 0 casts the argument to SSM2ResponsePayload, and any other value casts it to i_2. A
        // mismatched argument throws ClassCastException.
        switch (caseIndex) {
            case 0:
                return CHSesameBotDevice.q(device, (SSM2ResponsePayload) obj);
            case 1:
                return CHSesameBotDevice.j(device, (i_2) obj);
            default:
                return CHSesameBotDevice.t(device, (i_2) obj);
        }
    }
}
