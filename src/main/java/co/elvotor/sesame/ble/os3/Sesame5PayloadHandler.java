/*
 * Function object bound to a device, a slot number and one extra value. It forwards the invoke
 * argument to a static CHSesame5Device method chosen by opcode.
 */
package co.elvotor.sesame.ble.os3;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM3ResponsePayload;

import y5.i_2;

public final class Sesame5PayloadHandler implements Function1 {
    public final int opcode;
    public final CHSesame5Device device;
    /**
     * Holds a byte[] for opcode 2 and a Function1 for opcodes 0 and 1. invoke casts it to match,
     * so a mismatched opcode and value throw ClassCastException.
     */
    public final Object data;
    public final int slot;

    /**
     * Always sets opcode 2, so invoke takes the default branch with the byte array and an i_2
     * argument.
     */
    public Sesame5PayloadHandler(int slot, CHSesame5Device device, byte[] data) {
        this.opcode = 2;
        this.slot = slot;
        this.device = device;
        this.data = data;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.opcode) {
            case 0:
                return CHSesame5Device.p(this.device, this.slot, (Function1) this.data, (SSM3ResponsePayload) arg);
            case 1:
                return CHSesame5Device.t(this.device, this.slot, (Function1) this.data, (SSM3ResponsePayload) arg);
            default:
                // Note the argument order here: slot comes before device, unlike the other two
                // branches.
                return CHSesame5Device.j(this.slot, this.device, (byte[]) this.data, (i_2) arg);
        }
    }

    public Sesame5PayloadHandler(final CHSesame5Device device, final int slot, final Function1 data, final int opcode) {
        this.opcode = opcode;
        this.device = device;
        this.slot = slot;
        this.data = data;
    }
}
