/*
 * Factory for map-service fragment delegates; the activity arrives wrapped in a WrappedObject.
 */
package mapproxy;

import android.os.RemoteException;

import deferred.WrappedObject;

/**
 * Makes the map service's parts for an activity.
 */
public interface MapCreator {
    FragmentDelegate newFragmentDelegate(WrappedObject activity) throws RemoteException;
}
