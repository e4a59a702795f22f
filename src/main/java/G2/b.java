package G2;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder side of an object wrapper (IObjectWrapper.Stub); H turns a received binder back into
 * a wrapper.
 */
public abstract class b extends Binder implements a_2 {
    public static final String DESCRIPTOR = "com.google.android.gms.dynamic.IObjectWrapper";

    public b() {
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public static a_2 H(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof a_2) return (a_2) local;
        return new Proxy(binder);
    }

    /** A wrapper that lives in another process. */
    public static final class Proxy extends J2.a_2 implements a_2 {
        public Proxy(IBinder remote) {
            super(remote, DESCRIPTOR, 1);
        }
    }
}
