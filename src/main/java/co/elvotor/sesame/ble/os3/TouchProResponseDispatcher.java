/*
 * Wraps a stored callback as a single-argument function that routes to a static method picked by
 * the opcode fixed at construction. Opcodes 0 to 20 target CHSesameTouchProDevice, 21 to 27 target
 * CHWifiModule2Device, 28 targets CHSesameOS3, and anything else goes to CHAccountManager. Each
 * branch casts the argument to its own expected type, so the caller must supply the type matching
 * the opcode or a ClassCastException follows. Instances are immutable.
 */
package co.elvotor.sesame.ble.os3;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.CHAccountManager;

import y5.i_2;

public final class TouchProResponseDispatcher implements Function1 {
    /**
     * Branch selector. Any value outside 0 to 28 reaches the CHAccountManager branch.
     */
    public final int opcode;
    /**
     * Handed, without a null check, as the first argument to whichever target the opcode selects.
     */
    public final Function1 callback;

    public TouchProResponseDispatcher(int opcode, Function1 callback) {
        this.opcode = opcode;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg) {
        // Most branches cast to SSM3ResponsePayload. Opcodes 11, 16, 19 and 26 cast to i_2
        // instead.
        switch (this.opcode) {
            case 0:
                return CHSesameTouchProDevice.k(this.callback, (SSM3ResponsePayload) arg);
            case 1:
                return CHSesameTouchProDevice.K(this.callback, (SSM3ResponsePayload) arg);
            case 2:
                return CHSesameTouchProDevice.P(this.callback, (SSM3ResponsePayload) arg);
            case 3:
                return CHSesameTouchProDevice.B(this.callback, (SSM3ResponsePayload) arg);
            case 4:
                return CHSesameTouchProDevice.W(this.callback, (SSM3ResponsePayload) arg);
            case 5:
                return CHSesameTouchProDevice.y(this.callback, (SSM3ResponsePayload) arg);
            case 6:
                return CHSesameTouchProDevice.N(this.callback, (SSM3ResponsePayload) arg);
            case 7:
                return CHSesameTouchProDevice.E(this.callback, (SSM3ResponsePayload) arg);
            case 8:
                return CHSesameTouchProDevice.D(this.callback, (SSM3ResponsePayload) arg);
            case 9:
                return CHSesameTouchProDevice.T(this.callback, (SSM3ResponsePayload) arg);
            case 10:
                return CHSesameTouchProDevice.M(this.callback, (SSM3ResponsePayload) arg);
            case 11:
                return CHSesameTouchProDevice.i(this.callback, (i_2) arg);
            case 12:
                return CHSesameTouchProDevice.V(this.callback, (SSM3ResponsePayload) arg);
            case 13:
                return CHSesameTouchProDevice.C(this.callback, (SSM3ResponsePayload) arg);
            case 14:
                return CHSesameTouchProDevice.Z(this.callback, (SSM3ResponsePayload) arg);
            case 15:
                return CHSesameTouchProDevice.z(this.callback, (SSM3ResponsePayload) arg);
            case 16:
                return CHSesameTouchProDevice.X(this.callback, (i_2) arg);
            case 17:
                return CHSesameTouchProDevice.h(this.callback, (SSM3ResponsePayload) arg);
            case 18:
                return CHSesameTouchProDevice.L(this.callback, (SSM3ResponsePayload) arg);
            case 19:
                return CHSesameTouchProDevice.J(this.callback, (i_2) arg);
            case 20:
                return CHSesameTouchProDevice.w(this.callback, (SSM3ResponsePayload) arg);
            case 21:
                // From here to opcode 27, calls go to CHWifiModule2Device rather than the touch
                // device.
                return CHWifiModule2Device.i(this.callback, (SSM3ResponsePayload) arg);
            case 22:
                return CHWifiModule2Device.q(this.callback, (SSM3ResponsePayload) arg);
            case 23:
                return CHWifiModule2Device.m(this.callback, (SSM3ResponsePayload) arg);
            case 24:
                return CHWifiModule2Device.p(this.callback, (SSM3ResponsePayload) arg);
            case 25:
                return CHWifiModule2Device.r(this.callback, (SSM3ResponsePayload) arg);
            case 26:
                return CHWifiModule2Device.n(this.callback, (i_2) arg);
            case 27:
                return CHWifiModule2Device.k(this.callback, (SSM3ResponsePayload) arg);
            case 28:
                // The only branch whose target lives in the base package.
                return CHSesameOS3.f(this.callback, (SSM3ResponsePayload) arg);
            // Unlike every numbered branch, this one expects arg to be a CHAccountManager
            // instance, not a payload.
            default:
                return CHAccountManager.r(this.callback, (CHAccountManager) arg);
        }
    }
}
