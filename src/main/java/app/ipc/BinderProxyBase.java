/*
 * Client-side base for Binder proxies. A caller obtains a request parcel stamped with the
 * interface descriptor, writes its arguments, and passes it to a transact helper with a
 * transaction code. Each helper sends the call synchronously and recycles the request parcel. The
 * no-reply helpers also recycle the reply, while the read helpers return it for the caller to read
 * and recycle. Errors the remote side writes into the reply are raised by readException, and
 * caught checked exceptions are rethrown unchanged through rethrowUnchecked.
 */
package app.ipc;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderProxyBase implements IInterface {
    /**
     * Selects between switch branches whose code is identical, so it does not change behaviour.
     */
    public final int kind;
    public final IBinder binder;
    /**
     * Written as the interface token; the receiving stub's enforceInterface rejects the call
     * unless this matches its own descriptor.
     */
    public final String descriptor;

    public BinderProxyBase(IBinder iBinder, String str, int i) {
        this.kind = i;
        this.binder = iBinder;
        this.descriptor = str;
    }

    public Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    /**
     * Both branches do exactly what obtainRequestParcel does.
     */
    public Parcel obtainTokenParcel() {
        switch (this.kind) {
            case 1: {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            }
            default: {
                Parcel obtain = Parcel.obtain();
                obtain.writeInterfaceToken(this.descriptor);
                return obtain;
            }
        }
    }

    public void transactNoReply(Parcel parcel, int i) {
        try {
            // A reply is obtained even though it is discarded, so that readException can raise an
            // error sent back by the remote side.
            Parcel reply = Parcel.obtain();
            try {
                // Flags 0 makes the call block until the remote side has written its reply.
                binder.transact(i, parcel, reply, 0);
                reply.readException();
            } finally {
                // Both parcels go back to the pool whether the call succeeds or throws.
                parcel.recycle();
                reply.recycle();
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    public Parcel transactAndReadWrapped(Parcel parcel, int i) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, reply, 0);
                reply.readException();
            } catch (RuntimeException runtimeException) {
                reply.recycle();
                throw runtimeException;
            } finally {
                parcel.recycle();
            }
            return reply;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Same body as transactAndReadWrapped and transactAndReadReplyQuiet.
     */
    public Parcel transactAndReadReply(Parcel parcel, int i) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, reply, 0);
                reply.readException();
            } catch (RuntimeException runtimeException) {
                reply.recycle();
                throw runtimeException;
            } finally {
                parcel.recycle();
            }
            return reply;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Declares RemoteException and lets it leave directly instead of going through
     * rethrowUnchecked.
     */
    public Parcel transactAndReadThrowing(Parcel parcel, int i) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, reply, 0);
            reply.readException();
        } catch (RuntimeException runtimeException) {
            reply.recycle();
            throw runtimeException;
        } finally {
            parcel.recycle();
        }
        return reply;
    }

    public Parcel transactAndReadReplyQuiet(Parcel parcel, int i) {
        try {
            Parcel reply = Parcel.obtain();
            try {
                this.binder.transact(i, parcel, reply, 0);
                reply.readException();
            } catch (RuntimeException runtimeException) {
                reply.recycle();
                throw runtimeException;
            } finally {
                parcel.recycle();
            }
            return reply;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Both branches are identical; despite the throws clause, every throwable is rethrown through
     * rethrowUnchecked.
     */
    public void transactNoReplyChecked(Parcel parcel, int i) throws RemoteException {
        try {
            switch (this.kind) {
                case 2: {
                    Parcel reply = Parcel.obtain();
                    try {
                        binder.transact(i, parcel, reply, 0);
                        reply.readException();
                    } finally {
                        parcel.recycle();
                        reply.recycle();
                    }
                    return;
                }
                default: {
                    Parcel reply = Parcel.obtain();
                    try {
                        binder.transact(i, parcel, reply, 0);
                        reply.readException();
                    } finally {
                        parcel.recycle();
                        reply.recycle();
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // The original exception object is rethrown, so callers see its real type rather than
            // a wrapper.
            throw rethrowUnchecked(th);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.kind) {
            case 0: {
                return this.binder;
            }
            case 1: {
                return this.binder;
            }
            case 2: {
                return this.binder;
            }
            case 3: {
                return this.binder;
            }
            default: {
                return this.binder;
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased and never fails. The method always throws, and its
        // RuntimeException return type only lets callers write throw rethrowUnchecked(th).
        throw (T) thrown;
    }
}
