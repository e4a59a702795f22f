package L2;

import android.os.IInterface;
import android.os.Parcel;

/**
 * Play services parcel helper: c writes an interface as its binder.
 */
public final class a_2 {
    /**
     * A null interface is written as a null binder, so the reading side gets null rather than an
     * error.
     */
    public static void c(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
