/*
 * Wraps one stored callback as a Kotlin single-argument function whose target is fixed by an
 * integer chosen at construction. invoke switches on that integer, casts its argument to the type
 * the chosen branch expects, and passes the callback plus the cast value to a static method on a
 * device class. The pairing of opcode and argument type is the caller's contract: passing the
 * wrong type throws ClassCastException. Nothing changes after construction.
 */
package co.elvotor.sesame.ble.os3;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM3ResponsePayload;

import y5.i_2;

public final class Os3ResponseDispatcher implements Function1 {
    /**
     * Selects the branch in invoke. Values 0 to 28 each map to one target, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int opcode;
    /**
     * Passed unchanged as the first argument to every target. It is not checked for null here.
     */
    public final Function1 callback;

    public Os3ResponseDispatcher(int opcode, Function1 callback) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        // For example, opcode 5 casts arg to i_2 and calls CHSesame5Device.r. Opcode 2 instead
        // expects arg itself to be a CHSesame5Device.
        switch (this.opcode) {
            case 0:
                return CHHub3Device.x(this.callback, (SSM3ResponsePayload) arg);
            case 1:
                return CHSesame5Device.s(this.callback, (SSM3ResponsePayload) arg);
            case 2:
                return CHSesame5Device.n(this.callback, (CHSesame5Device) arg);
            case 3:
                return CHSesame5Device.w(this.callback, (SSM3ResponsePayload) arg);
            case 4:
                return CHSesame5Device.x(this.callback, (SSM3ResponsePayload) arg);
            case 5:
                return CHSesame5Device.r(this.callback, (i_2) arg);
            case 6:
                return CHSesameBike2Device.m(this.callback, (SSM3ResponsePayload) arg);
            case 7:
                return CHSesameBike2Device.l(this.callback, (i_2) arg);
            case 8:
                return CHSesameBike2Device.i(this.callback, (CHSesameBike2Device) arg);
            case 9:
                return CHSesameBot2Device.m(this.callback, (i_2) arg);
            case 10:
                return CHSesameBot2Device.h(this.callback, (SSM3ResponsePayload) arg);
            case 11:
                return CHSesameBot2Device.k(this.callback, (SSM3ResponsePayload) arg);
            case 12:
                return CHSesameBot2Device.o(this.callback, (CHSesameBot2Device) arg);
            case 13:
                return CHSesameBot2Device.l(this.callback, (SSM3ResponsePayload) arg);
            case 14:
                return CHSesameTouchProDevice.H(this.callback, (CHSesameTouchProDevice) arg);
            case 15:
                return CHSesameTouchProDevice.R(this.callback, (SSM3ResponsePayload) arg);
            case 16:
                return CHSesameTouchProDevice.A(this.callback, (i_2) arg);
            case 17:
                return CHSesameTouchProDevice.Q(this.callback, (SSM3ResponsePayload) arg);
            case 18:
                return CHSesameTouchProDevice.F(this.callback, (SSM3ResponsePayload) arg);
            case 19:
                return CHSesameTouchProDevice.j(this.callback, (SSM3ResponsePayload) arg);
            case 20:
                return CHSesameTouchProDevice.q(this.callback, (i_2) arg);
            case 21:
                return CHSesameTouchProDevice.v(this.callback, (SSM3ResponsePayload) arg);
            case 22:
                return CHSesameTouchProDevice.Y(this.callback, (SSM3ResponsePayload) arg);
            case 23:
                return CHSesameTouchProDevice.l(this.callback, (SSM3ResponsePayload) arg);
            case 24:
                return CHSesameTouchProDevice.o(this.callback, (SSM3ResponsePayload) arg);
            case 25:
                return CHSesameTouchProDevice.S(this.callback, (SSM3ResponsePayload) arg);
            case 26:
                return CHSesameTouchProDevice.x(this.callback, (SSM3ResponsePayload) arg);
            case 27:
                return CHSesameTouchProDevice.r(this.callback, (SSM3ResponsePayload) arg);
            case 28:
                return CHSesameTouchProDevice.p(this.callback, (SSM3ResponsePayload) arg);
            // Handles opcode 29 and any value outside 0 to 28, so an unexpected opcode ends up
            // here and still casts arg to SSM3ResponsePayload.
            default:
                return CHSesameTouchProDevice.I(this.callback, (SSM3ResponsePayload) arg);
        }
    }
}
