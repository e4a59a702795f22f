/*
 * Client-side Binder calls with the same four-part payload as
 * DeviceServiceProxy.findDeviceWithKey. Each method writes a wrapper, a device code string, an int
 * and a second wrapper into the Parcel from E(), and hands it to d with a fixed code. It then
 * builds the IObjectWrapper from the reply's strong binder and recycles the reply.
 */
package app.device.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DeviceServiceProxyV2 extends J2.a_2 {

    public DeviceServiceProxyV2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Code 2; the write order must match the order in which the receiving side reads.
     */
    public final IObjectWrapper bindDevice(IObjectWrapper.Stub wrapper, String deviceCode, int i, IObjectWrapper.Stub secondWrapper) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(deviceCode);
        obtainTokenParcel.writeInt(i);
        L2.a_2.c(obtainTokenParcel, secondWrapper);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 2);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }

    /**
     * The payload is the same as bindDevice's, so only code 3 separates the two calls.
     */
    public final IObjectWrapper unbindDevice(IObjectWrapper.Stub wrapper, String deviceCode, int i, IObjectWrapper.Stub secondWrapper) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(deviceCode);
        obtainTokenParcel.writeInt(i);
        L2.a_2.c(obtainTokenParcel, secondWrapper);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 3);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }
}
