/*
 * Binds a CHSesame5Device to a function object that forwards a response to one of two static
 * methods, chosen by opcode.
 */
package co.elvotor.sesame.ble.os3;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM3ResponsePayload;

import y5.i_2;

public final class Sesame5ResponseHandler implements Function1 {
    public final int opcode;
    public final CHSesame5Device device;

    public Sesame5ResponseHandler(CHSesame5Device device, int opcode) {
        this.opcode = opcode;
        this.device = device;
    }

    @Override
    public final Object invoke(Object arg) {
        // Opcode 0 breaks out of the switch to the i_2 call below. Every other value returns
        // through default with an SSM3ResponsePayload cast.
        switch (this.opcode) {
            default: {
                return CHSesame5Device.k(this.device, (SSM3ResponsePayload) arg);
            }
            case 0:
        }
        return CHSesame5Device.y(this.device, (i_2) arg);
    }
}
