/*
 * Client-side Binder calls: each method fills the Parcel returned by E() with a wrapper written
 * through L2.a_2.c, a name string and number arguments, then passes it to d with a fixed
 * transaction code. The Parcel that d returns is read for a strong binder, which asInterface turns
 * into an IObjectWrapper, and is then recycled. The class holds no state of its own; the binder,
 * string and int go straight to the J2.a_2 constructor.
 */
package app.device.util;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class DeviceServiceProxy extends J2.a_2 {

    public DeviceServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }

    /**
     * Uses code 2 with the arguments in the order wrapper, name, i, and the receiving side must
     * read them in that same order.
     */
    public final IObjectWrapper findDevice(IObjectWrapper.Stub wrapper, String name, int i) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(name);
        obtainTokenParcel.writeInt(i);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 2);
        // The binder is read before recycle, because a recycled Parcel must not be read again.
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }

    /**
     * Same layout as findDevice with a second wrapper written last, sent with code 8.
     */
    public final IObjectWrapper findDeviceWithKey(IObjectWrapper.Stub wrapper, String name, int i, IObjectWrapper.Stub secondWrapper) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(name);
        obtainTokenParcel.writeInt(i);
        L2.a_2.c(obtainTokenParcel, secondWrapper);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 8);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }

    /**
     * The payload is byte for byte the same as findDevice's, so code 4 is the only thing that
     * tells the two calls apart.
     */
    public final IObjectWrapper findDeviceByName(IObjectWrapper.Stub wrapper, String name, int i) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(name);
        obtainTokenParcel.writeInt(i);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 4);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }

    public final IObjectWrapper registerDevice(IObjectWrapper.Stub wrapper, String name, boolean z, long value) throws RemoteException {
        Parcel obtainTokenParcel = E();
        L2.a_2.c(obtainTokenParcel, wrapper);
        obtainTokenParcel.writeString(name);
        // The boolean is sent as an int, 1 for true and 0 for false, followed by the long.
        obtainTokenParcel.writeInt(z ? 1 : 0);
        obtainTokenParcel.writeLong(value);
        Parcel transactAndReadThrowing = d(obtainTokenParcel, 7);
        IObjectWrapper result = IObjectWrapper.Stub.asInterface(transactAndReadThrowing.readStrongBinder());
        transactAndReadThrowing.recycle();
        return result;
    }
}
