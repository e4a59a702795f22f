/*
 * Client-side wrapper over a map delegate proxy. Each method writes its arguments into a parcel
 * that starts with the delegate's token and sends it under a fixed transaction code. Where the
 * service returns an object, the method reads its binder from the reply and wraps it. The order of
 * arguments in each parcel must match what the service reads for that code.
 */
package mapapi;

import android.os.Parcel;

import app.maps.stub.MapCallbackStub;

import com.google.android.gms.maps.model.LatLng;

import mapmodel.MapCircle;
import mapmodel.MapMarker;

import mapproxy.MapDelegateProxy;

import parcels.CircleDelegateProxy;
import parcels.MarkerDelegateProxy;
import parcels.ParcelHelper;

/**
 * A map shown on screen: moves its camera, adds markers and circles, and tells a listener where
 * it is tapped.
 */
public final class MapHandle {
    public final MapDelegateProxy delegate;

    public MapHandle(final MapDelegateProxy delegate) {
        this.delegate = delegate;
    }

    /** Centres the map on the position at the given zoom. */
    public void moveCamera(final LatLng position, final float zoom) {
        final Parcel request = this.delegate.obtainTokenParcel();
        ParcelHelper.writeParcelable(request, position);
        // The zoom is written after the position, in the order the service reads them.
        request.writeFloat(zoom);
        this.delegate.transactNoReply(request, 4);
    }

    /** Adds a marker at the position. */
    public MapMarker addMarker(final LatLng position) {
        final Parcel request = this.delegate.obtainTokenParcel();
        ParcelHelper.writeParcelable(request, position);
        final Parcel reply = this.delegate.transactAndReadReply(request, 11);
        try {
            return new MapMarker(new MarkerDelegateProxy(reply.readStrongBinder()));
        } finally {
            // The reply is recycled in finally, after its binder has been read, so it goes back to
            // the pool even if wrapping throws.
            reply.recycle();
        }
    }

    /** Draws a circle of the radius in metres around the centre. */
    public MapCircle addCircle(final LatLng center, final double radiusMeters) {
        final Parcel request = this.delegate.obtainTokenParcel();
        ParcelHelper.writeParcelable(request, center);
        // The radius is written as a double after the centre.
        request.writeDouble(radiusMeters);
        final Parcel reply = this.delegate.transactAndReadReply(request, 35);
        try {
            return new MapCircle(new CircleDelegateProxy(reply.readStrongBinder()));
        } finally {
            reply.recycle();
        }
    }

    /** Tells the listener each position the map is tapped at. */
    public void setOnMapClickListener(final MapCallbackStub listener) {
        final Parcel request = this.delegate.obtainTokenParcel();
        // The listener travels as a binder, which lets the service call it back on each tap.
        request.writeStrongBinder(listener);
        this.delegate.transactNoReply(request, 28);
    }
}
