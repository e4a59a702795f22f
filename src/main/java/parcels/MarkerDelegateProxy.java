/*
 * Wraps a remote marker binder for calls, handing the base class the binder, the interface
 * descriptor and transaction code 3.
 */
package parcels;

import android.os.IBinder;

import app.ipc.BinderProxyBase;

/**
 * The client side of a map marker: transaction 3 moves it to a position.
 */
public final class MarkerDelegateProxy extends BinderProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public MarkerDelegateProxy(final IBinder binder) {
        super(binder, DESCRIPTOR, 3);
    }
}
