/*
 * Calls into the map service for a map fragment; each call may throw RemoteException from the
 * cross-process transaction.
 */
package mapproxy;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;

import app.maps.stub.MapCallbackStub;

/**
 * The map service's side of a map fragment: its view, and the map once ready.
 */
public interface FragmentDelegate {
    View onCreateView(Context context) throws RemoteException;

    void getMapAsync(MapCallbackStub callback) throws RemoteException;
}
