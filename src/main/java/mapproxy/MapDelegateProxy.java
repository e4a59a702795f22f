/*
 * Binder proxy for a map; the descriptor and kind passed in go unchanged to BinderProxyBase.
 */
package mapproxy;

import android.os.IBinder;

import app.ipc.BinderProxyBase;

/**
 * The client side of a map.
 */
public final class MapDelegateProxy extends BinderProxyBase {
    public MapDelegateProxy(final IBinder binder, final String descriptor, final int kind) {
        super(binder, descriptor, kind);
    }
}
