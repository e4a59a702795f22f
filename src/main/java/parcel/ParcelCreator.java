/*
 * Parcelable creator for BeanIcon. It reads the message, the icon type's name and an optional svg
 * id, in that order, whatever the kind.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.list.BeanIcon;

import model.IconType;

/**
 * Rebuilds parcelled values; kind 14 reads a BeanIcon in the order BeanIcon writes it.
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        String msg = parcel.readString();
        // The type is read by enum name; an unknown name throws IllegalArgumentException.
        IconType type = IconType.valueOf(parcel.readString());
        // A leading int flags whether an svg id follows. 0 gives null, and any other value reads
        // the next int; for example, 1 followed by 42 gives 42.
        Integer svg = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
        return new BeanIcon(msg, type, svg);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BeanIcon[size];
    }
}
