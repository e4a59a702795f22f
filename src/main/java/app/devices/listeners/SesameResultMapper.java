/*
 * Acts as one shared Function1 whose behaviour is fixed by the type passed to its constructor, so
 * one class serves as many different callbacks. The argument's expected class depends on type:
 * y5.i_2 for most types, Byte for 11, 12 and 19, CHDevices for 14, 15, 17 and 18, and
 * SSM2ResponsePayload for any type not listed in the switch. An argument of a different class
 * fails its cast with ClassCastException. Some branches forward to a static handler and return its
 * result, and some format or look up a value. The rest return Unit.INSTANCE without passing the
 * argument anywhere.
 */
package app.devices.listeners;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.ble.TimeConstants;
import app.clickscript.SettingViewHolder;
import app.devices.callbacks.WifiRssiViewHolder;
import app.wifi.WifiPasswordActivity;
import app.device.info.DeviceInfoHelper;

import co.elvotor.sesame.ble.CHBaseDevice;
import co.elvotor.sesame.ble.SSM2ResponsePayload;
import co.elvotor.sesame.ble.os2.CHSesame2Device;
import co.elvotor.sesame.db.model.base.BaseModel;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.server.CHIotManager;
import co.elvotor.sesame.utils.DataExtentionKt;
import co.receiver.widget.MessagingIntentService;
import co.receiver.widget.SesameForegroundService;

import java.util.Arrays;

// Maps callback results to return values, selected by type.
public final class SesameResultMapper implements Function1 {
    /**
     * Fixed at construction, so the same instance always takes the same branch.
     */
    public final int type;

    public SesameResultMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.type) {
            // Types 0 to 7, 13 and 22 cast the argument to y5.i_2, read a static field into a
            // local and return Unit.INSTANCE. The field's value does not change what is returned.
            case 0: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = WifiPasswordActivity.FLAGS;
                return unitValue;
            }
            case 1: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = WifiPasswordActivity.FLAGS;
                return unitValue;
            }
            case 2: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = WifiPasswordActivity.FLAGS;
                return unitValue;
            }
            case 3: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = ProtocolConstants.FLAGS;
                return unitValue;
            }
            case 4: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = WifiPasswordActivity.FLAGS;
                return unitValue;
            }
            case 5: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = TimeConstants.FLAGS;
                return unitValue;
            }
            case 6: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = WifiRssiViewHolder.DEFAULT_TYPE;
                return unitValue;
            }
            case 7: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = WifiPasswordActivity.FLAGS;
                return unitValue;
            }
            // Types 8, 9, 10 and 28 hand the y5.i_2 to a static handler and return whatever that
            // handler returns.
            case 8:
                return BaseModel.onResult((y5.i_2) obj);
            case 9:
                return CHIotManager.onConnectResult((y5.i_2) obj);
            case 10:
                return CHIotManager.onShadowResult((y5.i_2) obj);
            // Types 11 and 12 pass the Byte to DataExtentionKt helpers and return their result.
            // Type 19 formats the Byte itself.
            case 11:
                return DataExtentionKt.formatHex((Byte) obj);
            case 12:
                return DataExtentionKt.formatHexUpper((Byte) obj);
            case 13: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = MessagingIntentService.FLAGS;
                return unitValue;
            }
            case 14: {
                // Types 14 and 17 return the same conversion of the CHDevices, and types 15 and 18
                // return the same device id. Types 14, 15 and 16 differ only in first reading
                // SesameForegroundService.isRunning into a local.
                CHDevices it = (CHDevices) obj;
                boolean running = SesameForegroundService.isRunning;
                return DeviceInfoHelper.toDeviceInfo(it);
            }
            case 15: {
                CHDevices it = (CHDevices) obj;
                boolean running = SesameForegroundService.isRunning;
                return it.getDeviceId();
            }
            case 16: {
                y5.i_2 it = (y5.i_2) obj;
                boolean running = SesameForegroundService.isRunning;
                return unitValue;
            }
            case 17:
                return DeviceInfoHelper.toDeviceInfo((CHDevices) obj);
            case 18:
                return ((CHDevices) obj).getDeviceId();
            case 19: {
                Byte it = (Byte) obj;
                // %02x gives at least two lowercase hex digits and shows a negative Byte as its
                // unsigned value, so 10 gives "0a" and -1 gives "ff". Arrays.copyOf builds a new
                // one-element array that becomes the varargs list.
                return String.format("%02x", Arrays.copyOf(new Object[]{it}, 1));
            }
            // Types 20, 21 and 23 to 27 return Unit.INSTANCE. For a value that is not a y5.h_2
            // they cast it to CHResultState, so a value of any other class throws
            // ClassCastException.
            case 20: {
                y5.i_2 resultWrapper = (y5.i_2) obj;
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                }
                return unitValue;
            }
            case 21: {
                y5.i_2 resultWrapper = (y5.i_2) obj;
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                }
                return unitValue;
            }
            case 22: {
                y5.i_2 result = (y5.i_2) obj;
                int flags = SettingViewHolder.FLAGS;
                return unitValue;
            }
            case 23: {
                y5.i_2 resultWrapper = (y5.i_2) obj;
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                }
                return unitValue;
            }
            case 24: {
                y5.i_2 resultWrapper = (y5.i_2) obj;
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                }
                return unitValue;
            }
            case 25: {
                y5.i_2 resultWrapper = (y5.i_2) obj;
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                }
                return unitValue;
            }
            case 26: {
                y5.i_2 resultWrapper = (y5.i_2) obj;
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                }
                return unitValue;
            }
            case 27: {
                y5.i_2 resultWrapper = (y5.i_2) obj;
                Object value = resultWrapper.e;
                if (!(value instanceof y5.h_2)) {
                    CHResultState state = (CHResultState) value;
                }
                return unitValue;
            }
            case 28:
                return CHBaseDevice.onResult((y5.i_2) obj);
            // Any type outside 0 to 28, including a negative one, lands here and needs an
            // SSM2ResponsePayload argument.
            default:
                return CHSesame2Device.onResponse((SSM2ResponsePayload) obj);
        }
    }
}
