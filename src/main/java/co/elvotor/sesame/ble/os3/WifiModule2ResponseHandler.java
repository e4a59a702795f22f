/*
 * Binds a CHWifiModule2Device and a callback into a function object. The object passes both, along
 * with the response payload, to one of four static CHWifiModule2Device methods picked by opcode.
 */
package co.elvotor.sesame.ble.os3;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM3ResponsePayload;

public final class WifiModule2ResponseHandler implements Function1 {
    public final int opcode;
    public final Function1 callback;
    public final CHWifiModule2Device device;

    /**
     * Fixes opcode 0, so invoke always calls o.
     */
    public WifiModule2ResponseHandler(final CHWifiModule2Device device, final Function1 callback) {
        this.opcode = 0;
        this.callback = callback;
        this.device = device;
    }

    @Override
    public final Object invoke(Object arg) {
        // Every branch casts arg to SSM3ResponsePayload and passes callback before device.
        switch (this.opcode) {
            case 0:
                return CHWifiModule2Device.o(this.callback, this.device, (SSM3ResponsePayload) arg);
            case 1:
                return CHWifiModule2Device.h(this.callback, this.device, (SSM3ResponsePayload) arg);
            case 2:
                return CHWifiModule2Device.t(this.callback, this.device, (SSM3ResponsePayload) arg);
            // Opcode 3 and any value outside 0 to 2 end here.
            default:
                return CHWifiModule2Device.l(this.callback, this.device, (SSM3ResponsePayload) arg);
        }
    }

    public WifiModule2ResponseHandler(final CHWifiModule2Device device, final Function1 callback, final int opcode) {
        this.opcode = opcode;
        this.device = device;
        this.callback = callback;
    }
}
