/*
 * Binds a CHSesameTouchProDevice to a function object that forwards the argument to one of five
 * static methods, chosen by opcode.
 */
package co.elvotor.sesame.ble.os3;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM3ResponsePayload;

import y5.i_2;

public final class TouchProResponseHandler implements Function1 {
    public final int opcode;
    public final CHSesameTouchProDevice device;

    public TouchProResponseHandler(CHSesameTouchProDevice device, int opcode) {
        this.opcode = opcode;
        this.device = device;
    }

    @Override
    public final Object invoke(Object arg) {
        int opcode = this.opcode;
        // Opcode 0 returns before the switch, with an SSM3ResponsePayload cast.
        if (opcode == 0) {
            return CHSesameTouchProDevice.s(this.device, (SSM3ResponsePayload) arg);
        }
        // Opcode 3 goes to u and 2 goes to t. Opcode 1 falls out of the switch to n below. Any
        // other value, such as 4, goes through default to O with a payload cast.
        switch (opcode) {
            default: {
                return CHSesameTouchProDevice.O(this.device, (SSM3ResponsePayload) arg);
            }
            case 3: {
                return CHSesameTouchProDevice.u(this.device, (i_2) arg);
            }
            case 2: {
                return CHSesameTouchProDevice.t(this.device, (i_2) arg);
            }
            case 1:
        }
        return CHSesameTouchProDevice.n(this.device, (i_2) arg);
    }
}
