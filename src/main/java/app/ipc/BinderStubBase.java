/*
 * Server-side base for Binder stubs. The constructor registers the object under a descriptor.
 * onTransact checks the caller's interface token for ordinary codes, then hands the call to a hook
 * chosen by kind: 0 goes to dispatchTransaction, 2 to dispatchRequest, and any other value to
 * dispatchFallback. Subclasses override the hooks, whose defaults return false to report an
 * unhandled code.
 */
package app.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStubBase extends Binder implements IInterface {
    public final int kind;

    public BinderStubBase(String str, int i) {
        this.kind = i;
        // attachInterface lets queryLocalInterface with this descriptor return this object, so
        // callers in the same process skip the Binder transport.
        attachInterface(this, str);
    }

    // Codes above 16777215 (LAST_CALL_TRANSACTION) are first offered to the framework.
    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (this.kind) {
            case 0: {
                // If the framework does not handle a high code, the call falls through to the hook
                // without any interface check.
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException when the token differs from the descriptor, and
                    // moves past the token so the hook reads arguments from the start.
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                return dispatchTransaction(i, parcel, parcel2);
            }
            case 1: {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                return dispatchFallback(i, parcel, parcel2);
            }
            case 2: {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                // This hook takes the parcel first, then the code, and gets no reply parcel.
                return dispatchRequest(parcel, i);
            }
            default: {
                if (i > 16777215) {
                    if (super.onTransact(i, parcel, parcel2, i2)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(this.getInterfaceDescriptor());
                }
                return dispatchFallback(i, parcel, parcel2);
            }
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.kind) {
            case 0: {
                return this;
            }
            case 1: {
                return this;
            }
            case 2: {
                return this;
            }
            default: {
                return this;
            }
        }
    }

    /**
     * Returning false tells Binder the transaction code was not recognised.
     */
    public boolean dispatchRequest(Parcel parcel, int i) { return false; }
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2) { return false; }

    public boolean dispatchFallback(int i, Parcel parcel, Parcel parcel2) {
        return false;
    }

}
