/*
 * Holds the proxy through which the placed marker is changed on the service side.
 */
package mapmodel;

import parcels.MarkerDelegateProxy;

/**
 * A marker on a map.
 */
public final class MapMarker {
    public final MarkerDelegateProxy delegate;

    public MapMarker(final MarkerDelegateProxy delegate) {
        this.delegate = delegate;
    }
}
