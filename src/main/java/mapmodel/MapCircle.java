/*
 * Holds the proxy through which the drawn circle is changed on the service side.
 */
package mapmodel;

import parcels.CircleDelegateProxy;

/**
 * A circle drawn on a map.
 */
public final class MapCircle {
    public final CircleDelegateProxy delegate;

    public MapCircle(final CircleDelegateProxy delegate) {
        this.delegate = delegate;
    }
}
