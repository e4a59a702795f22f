/*
 * Bundles a device, two short values and a callback into a Kotlin Function1. On invoke it forwards
 * them, together with the response, to a static method of CHSesame2Device or CHSesame5Device. The
 * case number picks both the payload type and the class the stored device is cast to, so the
 * device given to the constructor must match it.
 */
package co.elvotor.sesame.ble.os2;

import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.SSM2ResponsePayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os3.CHSesame5Device;

// caseIndex 0 handles a Sesame2 response, any other value a Sesame5 response.
public final class DeviceShortResponseHandler implements Function1 {

    public final int caseIndex;

    /**
     * Held as CHBaseDevice. Invoke casts it to CHSesame2Device for case 0 and to CHSesame5Device
     * otherwise, so a device of the other kind throws ClassCastException.
     */
    public final CHBaseDevice device;
    public final short firstShort;
    public final short secondShort;
    public final Function1 callback;

    public DeviceShortResponseHandler(CHBaseDevice baseDevice, short firstShort, short secondShort, Function1 callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.device = baseDevice;
        this.firstShort = firstShort;
        this.secondShort = secondShort;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (caseIndex) {
            case 0:
                {
                    SSM2ResponsePayload payload = (SSM2ResponsePayload) obj;
                    CHBaseDevice baseDevice = device;
                    return CHSesame2Device.C((CHSesame2Device) baseDevice, this.firstShort, this.secondShort, this.callback, payload);
                }
            default:
                {
                    SSM3ResponsePayload payload = (SSM3ResponsePayload) obj;
                    CHBaseDevice baseDevice = device;
                    return CHSesame5Device.m((CHSesame5Device) baseDevice, this.firstShort, this.secondShort, this.callback, payload);
                }
        }
    }
}
