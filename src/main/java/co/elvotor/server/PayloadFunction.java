/*
 * Holds a callback and a kind, and on invoke casts its one argument to the type that kind expects
 * before passing both to a static method. Kinds 0 and 1 go to CHLoginAPIManager, 2 to 4 to
 * CHSesame2Device, 5 to 7 to CHSesameBikeDevice and 8 to 14 to CHSesameBotDevice. Kinds 15 to 28
 * and every other value go to CHHub3Device. The argument type varies within those groups:
 * SSM2ResponsePayload for the Sesame2, bike and Bot response cases, and i_2 for the result cases.
 * Most hub cases take SSM3ResponsePayload, and kind 28 takes the device itself.
 */
package co.elvotor.server;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM2ResponsePayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os2.CHSesame2Device;
import co.elvotor.sesame.ble.os2.CHSesameBikeDevice;
import co.elvotor.sesame.ble.os2.CHSesameBotDevice;
import co.elvotor.sesame.ble.os3.CHHub3Device;

import y5.i_2;

public final class PayloadFunction implements Function1 {

    /**
     * Chooses the branch in invoke. Values above 28 or below 0 reach the default, which casts the
     * argument to i_2 and calls CHHub3Device.processResult.
     */
    public final int kind;
    public final Function1 callback;

    /**
     * The same callback object is passed unchanged to whichever static method the kind selects.
     */
    public PayloadFunction(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case bodies have no braces, so every local declared here shares the switch's scope. That
        // is why each case uses its own variable name, and a new case needs a name not used
        // elsewhere in the switch.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 differ only in the manager method they call: handleManager or
                // processManager.
                CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager) obj;
                return CHLoginAPIManager.handleManager(this.callback, cHLoginAPIManager);
            case 1:
                CHLoginAPIManager cHLoginAPIManager2 = (CHLoginAPIManager) obj;
                return CHLoginAPIManager.processManager(this.callback, cHLoginAPIManager2);
            case 2:
                SSM2ResponsePayload response = (SSM2ResponsePayload) obj;
                return CHSesame2Device.handleResponse(this.callback, response);
            case 3:
                SSM2ResponsePayload response2 = (SSM2ResponsePayload) obj;
                return CHSesame2Device.processResponse(this.callback, response2);
            case 4:
                SSM2ResponsePayload response3 = (SSM2ResponsePayload) obj;
                return CHSesame2Device.consumeResponse(this.callback, response3);
            case 5: //bike
                SSM2ResponsePayload response4 = (SSM2ResponsePayload) obj;
                return CHSesameBikeDevice.handleResponse(this.callback, response4);

            case 6:
                SSM2ResponsePayload response5 = (SSM2ResponsePayload) obj;
                return CHSesameBikeDevice.processResponse(this.callback, response5);

            case 7:
                // Kind 7 expects i_2 rather than a payload; passing an SSM2ResponsePayload here
                // throws ClassCastException.
                i_2 response6 = (i_2) obj;
                return CHSesameBikeDevice.handleResult(this.callback, response6);

            case 8: // bot
                SSM2ResponsePayload botResponse = (SSM2ResponsePayload) obj;
                return CHSesameBotDevice.handleResponse(this.callback, botResponse);

            case 9:
                SSM2ResponsePayload botResponse2 = (SSM2ResponsePayload) obj;
                return CHSesameBotDevice.processResponse(this.callback, botResponse2);

            case 10:
                SSM2ResponsePayload botResponse3 = (SSM2ResponsePayload) obj;
                return CHSesameBotDevice.consumeResponse(this.callback, botResponse3);

            case 11:
                SSM2ResponsePayload botResponse4 = (SSM2ResponsePayload) obj;
                return CHSesameBotDevice.acceptResponse(this.callback, botResponse4);

            case 12:
                // Kinds 12 to 14 take i_2 and call the Bot result methods handle, process and
                // consume, in that order.
                i_2 botResult = (i_2) obj;
                return CHSesameBotDevice.handleResult(this.callback, botResult);

            case 13:
                i_2 botResult2 = (i_2) obj;
                return CHSesameBotDevice.processResult(this.callback, botResult2);

            case 14:
                i_2 botResult3 = (i_2) obj;
                return CHSesameBotDevice.consumeResult(this.callback, botResult3);

            case 15:
                // From kind 15 on, calls go to CHHub3Device and the argument is an
                // SSM3ResponsePayload, except for kind 17, kind 28 and the default.
                SSM3ResponsePayload proResponse = (SSM3ResponsePayload) obj;
                return CHHub3Device.handleResponse(this.callback, proResponse);

            case 16:
                SSM3ResponsePayload proResponse2 = (SSM3ResponsePayload) obj;
                return CHHub3Device.processResponse(this.callback, proResponse2);

            case 17:
                // Kind 17 is the only i_2 case among the SSM3 payload kinds 15 to 27.
                i_2 proResponse3 = (i_2) obj;
                return CHHub3Device.handleResult(this.callback, proResponse3);

            case 18:
                SSM3ResponsePayload proResponse4 = (SSM3ResponsePayload) obj;
                return CHHub3Device.consumeResponse(this.callback, proResponse4);

            case 19:
                SSM3ResponsePayload proResponse5 = (SSM3ResponsePayload) obj;
                return CHHub3Device.acceptResponse(this.callback, proResponse5);

            case 20:
                SSM3ResponsePayload proResponse6 = (SSM3ResponsePayload) obj;
                return CHHub3Device.receiveResponse(this.callback, proResponse6);

            case 21:
                SSM3ResponsePayload proResponse7 = (SSM3ResponsePayload) obj;
                return CHHub3Device.applyResponse(this.callback, proResponse7);

            case 22:
                SSM3ResponsePayload proResponse8 = (SSM3ResponsePayload) obj;
                return CHHub3Device.deliverResponse(this.callback, proResponse8);

            case 23:
                SSM3ResponsePayload proResponse9 = (SSM3ResponsePayload) obj;
                return CHHub3Device.forwardResponse(this.callback, proResponse9);

            case 24:
                SSM3ResponsePayload proResponse10 = (SSM3ResponsePayload) obj;
                return CHHub3Device.completeResponse(this.callback, proResponse10);

            case 25:
                SSM3ResponsePayload proResponse11 = (SSM3ResponsePayload) obj;
                return CHHub3Device.finishResponse(this.callback, proResponse11);

            case 26:
                SSM3ResponsePayload proResponse12 = (SSM3ResponsePayload) obj;
                return CHHub3Device.resolveResponse(this.callback, proResponse12);

            case 27:
                SSM3ResponsePayload proResponse13 = (SSM3ResponsePayload) obj;
                return CHHub3Device.reportResponse(this.callback, proResponse13);

            case 28:
                // Only kind 28 receives a device object instead of a payload or a result.
                CHHub3Device cHHub3Device = (CHHub3Device) obj;
                return CHHub3Device.handleDevice(this.callback, cHHub3Device);

            default:
                i_2 proResult = (i_2) obj;
                return CHHub3Device.processResult(this.callback, proResult);

        }
    }
}
