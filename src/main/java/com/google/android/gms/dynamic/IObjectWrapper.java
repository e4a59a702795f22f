/*
 * A binder interface with no methods of its own. Stub registers itself under DESCRIPTOR, and
 * asInterface returns either the local object or a Proxy around a remote binder.
 */
package com.google.android.gms.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Play services' wrapper of an object passed across a binder.
 */
public interface IObjectWrapper extends IInterface {

    /**
     * The binder side of an object wrapper; asInterface turns a received binder back into a
     * wrapper.
     */
    public static abstract class Stub extends Binder implements IObjectWrapper {
        public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface find this object when the
            // binder is used in its own process.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) return null;
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            // In the same process the object comes back directly, with no marshalling, and a null
            // binder gives null.
            if (local instanceof IObjectWrapper) return (IObjectWrapper) local;
            return new Proxy(binder);
        }

        /** A wrapper that lives in another process. */
        public static final class Proxy extends J2.a_2 implements IObjectWrapper {
            public Proxy(IBinder remote) {
                super(remote, DESCRIPTOR, 1);
            }
        }
    }
}
