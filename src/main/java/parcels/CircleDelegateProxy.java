/*
 * Binder proxy for a map circle. It wraps the binder that MapHandle.addCircle reads from the
 * service's reply.
 */
package parcels;

import android.os.IBinder;

import app.ipc.BinderProxyBase;

/**
 * The client side of a circle on a map: transaction 3 moves its centre.
 */
public final class CircleDelegateProxy extends BinderProxyBase {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.ICircleDelegate";

    public CircleDelegateProxy(final IBinder binder) {
        // The descriptor is fixed, so every proxy built here speaks the circle delegate's
        // interface.
        super(binder, DESCRIPTOR, 3);
    }
}
