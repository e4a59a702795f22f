/*
 * Pairs a SupportMapFragment with the delegate that talks to the map service; requests for the map
 * go through the delegate.
 */
package mapapi;

import android.os.RemoteException;

import app.maps.stub.MapCallbackStub;

import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSM2NoHandLockFG;

import com.google.android.gms.maps.SupportMapFragment;

import errors.RemoteCallException;

import mapproxy.FragmentDelegate;

/**
 * A map fragment joined to the map service's side of it.
 */
public final class MapFragmentHandle {
    public final SupportMapFragment fragment;
    public final FragmentDelegate delegate;

    public MapFragmentHandle(final SupportMapFragment fragment, final FragmentDelegate delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    /** Asks for the map; the screen gets it once the map is ready. */
    public void addReadyCallback(final SSM2NoHandLockFG callback) {
        try {
            // The callback is wrapped in a MapCallbackStub so the service can call it back across
            // the binder. Any RemoteException is rethrown unchecked as RemoteCallException, so
            // callers need no try block.
            this.delegate.getMapAsync(new MapCallbackStub(callback));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
