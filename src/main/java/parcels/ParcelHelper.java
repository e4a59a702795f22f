/*
 * Writes a possibly null parcelable as an int presence flag followed by its body, so a reader must
 * read the flag first.
 */
package parcels;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes optional parcelables: a 1 then the value, or a 0 for none.
 */
public final class ParcelHelper {
    public static int marker = 1;

    public static void writeParcelable(final Parcel parcel, final Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
            return;
        }
        // A non-null value is flagged with whatever marker holds, which starts at 1.
        parcel.writeInt(marker);
        value.writeToParcel(parcel, 0);
    }
}
