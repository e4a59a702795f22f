/*
 * Wraps a string and a callback into a Function1 whose invoke casts its argument according to kind
 * and passes all three to one static handler. Kinds 0 to 4 expect a CHLoginAPIManager, and kinds
 * 5, 6 and 7 expect the Sesame2, bike and Bot device classes. Kind 8 expects an
 * SSM3ResponsePayload routed to CHSesameTouchProDevice, while 9, 10 and any other value expect a
 * CHAccountManager.
 */
package co.elvotor.server;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os2.CHSesame2Device;
import co.elvotor.sesame.ble.os2.CHSesameBikeDevice;
import co.elvotor.sesame.ble.os2.CHSesameBotDevice;
import co.elvotor.sesame.ble.os3.CHSesameTouchProDevice;
import co.elvotor.sesame.open.CHAccountManager;

public final class ContextFunction implements Function1 {
    /**
     * Selects the case in invoke; any value outside 0 to 10, negatives included, falls to the
     * default and is treated as a CHAccountManager call.
     */
    public final int kind;
    public final String name;
    public final Function1 callback;

    /**
     * The argument order differs from the field order: name, then callback, then kind.
     */
    public ContextFunction(String name, Function1 callback, int kind) {
        this.kind = kind;
        this.name = name;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = this.name;
        Function1 function = this.callback;
        switch (kind) {
            case 0: {
                // Each case casts before calling, so an object of a type the kind does not expect
                // throws ClassCastException; for example, kind 0 given a CHAccountManager.
                CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager)obj;
                return CHLoginAPIManager.handleText(str, function, cHLoginAPIManager);
            }
            case 1: {
                CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager)obj;
                return CHLoginAPIManager.processText(str, function, cHLoginAPIManager);
            }
            case 2: {
                CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager)obj;
                return CHLoginAPIManager.consumeText(str, function, cHLoginAPIManager);
            }
            case 3: {
                CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager)obj;
                return CHLoginAPIManager.acceptText(str, function, cHLoginAPIManager);
            }
            case 4: {
                CHLoginAPIManager cHLoginAPIManager = (CHLoginAPIManager)obj;
                return CHLoginAPIManager.receiveText(str, function, cHLoginAPIManager);
            }
            case 5: { // sesame2
                CHSesame2Device cHSesame2Device = (CHSesame2Device)obj;
                return CHSesame2Device.handleText(str, function, cHSesame2Device);
            }
            case 6: { // bike
                CHSesameBikeDevice cHSesameBikeDevice = (CHSesameBikeDevice)obj;
                return CHSesameBikeDevice.handleText(str, function, cHSesameBikeDevice);
            }
            case 7: { // Bot
                CHSesameBotDevice cHSesameBotDevice = (CHSesameBotDevice)obj;
                return CHSesameBotDevice.handleText(str, function, cHSesameBotDevice);
            }
            case 8: { // Touch Pro
                // Unlike kinds 5 to 7, this kind receives a response payload rather than the
                // device itself.
                SSM3ResponsePayload m3 = (SSM3ResponsePayload)obj;
                return CHSesameTouchProDevice.handleTextResponse(str, function, m3);
            }
            case 9: {
                CHAccountManager cHAccountManager = (CHAccountManager)obj;
                return CHAccountManager.handleText(str, function, cHAccountManager);
            }
            case 10: {
                CHAccountManager cHAccountManager = (CHAccountManager)obj;
                return CHAccountManager.processText(str, function, cHAccountManager);
            }

            default: {
                CHAccountManager cHAccountManager = (CHAccountManager)obj;
                return CHAccountManager.consumeText(str, function, cHAccountManager);
            }
        }
    }
}
