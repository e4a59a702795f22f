package app.device.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import G2.a_2;
import G2.b;

/**
 * bindDevice and unbindDevice share one parcel layout: wrapper, device code, int, second wrapper.
 * They differ only in the number sent, 2 or 3, so swapping it swaps the operation.
 */
public final class DeviceServiceProxyV2 extends J2.a_2 {

    public DeviceServiceProxyV2(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    public final a_2 bindDevice(b wrapper, String deviceCode, int i, b secondWrapper) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(deviceCode);
        obtainTokenParcel.writeInt(i);
        L2.a_2.c(obtainTokenParcel, secondWrapper);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 2);
        a_2 result = b.H(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }

    public final a_2 unbindDevice(b wrapper, String deviceCode, int i, b secondWrapper) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(deviceCode);
        obtainTokenParcel.writeInt(i);
        L2.a_2.c(obtainTokenParcel, secondWrapper);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 3);
        a_2 result = b.H(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }
}
