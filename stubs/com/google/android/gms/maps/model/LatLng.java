package com.google.android.gms.maps.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for the Maps SDK's LatLng: a position in degrees, e latitude and r longitude.
 */
public final class LatLng implements Parcelable {
    public final double e;
    public final double r;

    public LatLng(final double latitude, final double longitude) {
        this.e = Math.max(-90.0, Math.min(90.0, latitude));
        double lng = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        // A positive longitude that wraps to -180, such as 180 or 540, stays 180 here, while the
        // Maps SDK keeps longitude in [-180, 180) and gives -180.
        this.r = lng == -180.0 && longitude > 0 ? 180.0 : lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(this.e);
        dest.writeDouble(this.r);
    }

    public static final Parcelable.Creator<LatLng> CREATOR = new Parcelable.Creator<LatLng>() {
        @Override
        public LatLng createFromParcel(final Parcel source) {
            return new LatLng(source.readDouble(), source.readDouble());
        }

        @Override
        public LatLng[] newArray(final int size) {
            return new LatLng[size];
        }
    };

    @Override
    public boolean equals(final Object other) {
        return other instanceof LatLng && ((LatLng) other).e == this.e && ((LatLng) other).r == this.r;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(this.e) * 31 + Double.hashCode(this.r);
    }

    @Override
    public String toString() {
        return "lat/lng: (" + this.e + "," + this.r + ")";
    }
}
