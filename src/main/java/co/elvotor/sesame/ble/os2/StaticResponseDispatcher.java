/*
 * Packs many stateless callbacks into one Kotlin Function1 keyed only by a case number. Invoke
 * casts its argument to what that case expects and forwards it to a static method of a device
 * class, CHSesameOS3, CHBleManager, CHBleManager$invoke$1 or CHDeviceManager. No device or
 * callback is stored, so two instances with the same number behave identically. Every case from 25
 * on does nothing beyond a cast, a null check or an unboxing, and returns Unit.INSTANCE.
 */
package co.elvotor.sesame.ble.os2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import co.elvotor.sesame.ble.SSM2ResponsePayload;
import co.elvotor.sesame.ble.SSM3ResponsePayload;
import co.elvotor.sesame.ble.os3.CHSesame5Device;
import co.elvotor.sesame.ble.os3.CHSesameBike2Device;
import co.elvotor.sesame.ble.os3.CHSesameBot2Device;
import co.elvotor.sesame.ble.os3.CHSesameTouchProDevice;
import co.elvotor.sesame.ble.os3.CHWifiModule2Device;
import co.elvotor.sesame.ble.os3.base.CHSesameOS3;
import co.elvotor.sesame.open.CHBleManager;
import co.elvotor.sesame.open.CHBleManager$invoke$1;
import co.elvotor.sesame.open.CHDeviceManager;

import y5.i_2;
import kotlin.Unit;
import kotlin.text.MatchResult;

// Passes the argument to the static handler chosen by caseIndex; the last cases only check the argument.
public final class StaticResponseDispatcher implements Function1 {

    /**
     * The only state. It is fixed at construction and read on every invoke.
     */
    public final int caseIndex;

    public StaticResponseDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object obj) {
        // The expected argument type depends on the case: i_2 for 0 to 7, 20 to 24 and 26;
        // SSM2ResponsePayload for 8 to 11; SSM3ResponsePayload for 12 to 17 and 19; MatchResult
        // for 18. A mismatch throws ClassCastException.
        switch (caseIndex) {
            // Cases 0 to 11 go to CHSesame2Device, CHSesameBikeDevice and CHSesameBotDevice
            // methods that receive only the argument, with no device instance.
            case 0:
                return CHSesame2Device.f((i_2) obj);
            case 1:
                return CHSesame2Device.s((i_2) obj);
            case 2:
                return CHSesame2Device.r((i_2) obj);
            case 3:
                return CHSesame2Device.w((i_2) obj);
            case 4:
                return CHSesame2Device.B((i_2) obj);
            case 5:
                return CHSesame2Device.t((i_2) obj);
            case 6:
                return CHSesame2Device.y((i_2) obj);
            case 7:
                return CHSesame2Device.z((i_2) obj);
            case 8:
                return CHSesameBikeDevice.d((SSM2ResponsePayload) obj);
            case 9:
                return CHSesameBikeDevice.m((SSM2ResponsePayload) obj);
            case 10:
                return CHSesameBotDevice.n((SSM2ResponsePayload) obj);
            case 11:
                return CHSesameBotDevice.m((SSM2ResponsePayload) obj);
            case 12:
                // Cases 12 to 19 reach classes in the os3 package, each again given only the
                // argument.
                return CHSesame5Device.v((SSM3ResponsePayload) obj);
            case 13:
                return CHSesame5Device.h((SSM3ResponsePayload) obj);
            case 14:
                return CHSesame5Device.o((SSM3ResponsePayload) obj);
            case 15:
                return CHSesame5Device.q((SSM3ResponsePayload) obj);
            case 16:
                return CHSesameBike2Device.h((SSM3ResponsePayload) obj);
            case 17:
                return CHSesameBot2Device.i((SSM3ResponsePayload) obj);
            case 18:
                // The only branch that takes a kotlin.text MatchResult, the outcome of a
                // regular-expression match, rather than a payload or an i_2.
                return CHSesameTouchProDevice.G((MatchResult) obj);
            case 19:
                return CHWifiModule2Device.j((SSM3ResponsePayload) obj);
            case 20:
                // Cases 20 to 24 go to CHSesameOS3, CHBleManager, CHBleManager$invoke$1 and
                // CHDeviceManager rather than to a concrete device class.
                return CHSesameOS3.d((i_2) obj);
            case 21:
                return CHBleManager.a((i_2) obj);
            case 22:
                return CHBleManager$invoke$1.a((i_2) obj);
            case 23:
                return CHBleManager$invoke$1.b((i_2) obj);
            case 24:
                return CHDeviceManager.e((i_2) obj);
            case 25:
                // Cases 25, 27 and 28 pass the argument with "it" to Intrinsics.checkNotNullParameter, then return Unit.INSTANCE.
                Intrinsics.checkNotNullParameter((f1.e_2) obj, "it");
                return Unit.INSTANCE;
            case 26:
                {
                    // The cast is the only effect. An argument that is not an i_2 throws
                    // ClassCastException, while null passes and Unit is returned.
                    i_2 result = (i_2) obj;
                    return Unit.INSTANCE;
                }
            case 27:
                Intrinsics.checkNotNullParameter((g1.b) obj, "it");
                return Unit.INSTANCE;
            case 28:
                Intrinsics.checkNotNullParameter((g1.b) obj, "it");
                return Unit.INSTANCE;
            // Every unlisted case number, negatives included, lands here. Null fails the unboxing
            // and a non-Boolean fails the cast; otherwise the value is dropped.
            default:
                ((Boolean) obj).booleanValue();
                return Unit.INSTANCE;
        }
    }
}
