/*
 * Binds a callback and a CHSesameBotDevice to a case number as a Kotlin Function1. On invoke it
 * casts its argument to SSM2ResponsePayload and hands callback, device and payload to one of four
 * static device methods.
 */
package co.elvotor.sesame.ble.os2;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM2ResponsePayload;

// Passes the response, the callback and the device to the CHSesameBotDevice handler chosen by caseIndex.
public final class BotResponseHandler implements Function1 {

    public final int caseIndex;

    public final Function1 callback;
    public final CHSesameBotDevice device;

    public BotResponseHandler(Function1 callback, CHSesameBotDevice device, int caseIndex) {
        this.caseIndex = caseIndex;
        this.callback = callback;
        this.device = device;
    }

    /**
     * Sets the same fields as the other constructor, with the first two parameters in swapped
     * order. Both constructors leave identical state.
     */
    public BotResponseHandler(CHSesameBotDevice device, Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.device = device;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast happens before the switch, so an argument that is not a payload throws
        // ClassCastException whatever the case.
        SSM2ResponsePayload payload = (SSM2ResponsePayload) obj;
        switch (caseIndex) {
            case 0:
                return CHSesameBotDevice.o(callback, device, payload);
            case 1:
                return CHSesameBotDevice.v(callback, device, payload);
            case 2:
                return CHSesameBotDevice.p(callback, device, payload);
            default:
                return CHSesameBotDevice.g(callback, device, payload);
        }
    }
}
