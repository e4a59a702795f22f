/*
 * Parcelable creator that rebuilds a PermissionDialogParcel through its parcel constructor,
 * whatever the kind.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import permission.dialog.PermissionDialogParcel;

/**
 * Rebuilds parcelled objects: kind 16 the settings dialog of a permission request.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PermissionDialogParcel(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns an array of nulls of the given size, as the Parcelable.Creator contract expects.
        return new PermissionDialogParcel[size];
    }
}
