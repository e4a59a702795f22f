/*
 * Base for binder proxies. A subclass gets a parcel from E with the interface token already
 * written, fills in its arguments, and passes it to d with a transaction code to get the reply
 * parcel.
 */
package J2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of Play services binder proxies: E starts a call's parcel with the interface token, d sends
 * it and gives the reply after reading the remote exception.
 */
public abstract class a_2 implements IInterface {
    private final IBinder remote;
    private final String descriptor;

    public a_2(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    public final Parcel E() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /**
     * d recycles data in every case, so the caller must not touch it afterwards; on success the
     * reply it returns belongs to the caller, who must recycle it.
     */
    public final Parcel d(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            // Flag 0 makes the call wait for the reply rather than being one-way.
            this.remote.transact(code, data, reply, 0);
            // readException throws if the remote side reported an exception, and the catch below
            // recycles the reply before passing it on.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
