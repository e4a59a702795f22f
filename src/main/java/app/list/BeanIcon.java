/*
 * Parcelable value describing an icon by a message, an IconType and an optional Integer svg.
 * equals and hashCode cover all three fields, and hashCode counts a null msg or svg as 0.
 * writeToParcel flattens the fields in a fixed order, which CREATOR has to read back in the same
 * order. The masked constructor swaps in defaults before it delegates to the main constructor.
 */
package app.list;

import android.os.Parcel;
import android.os.Parcelable;

import model.IconType;
import parcel.ParcelCreator;

import java.util.Objects;

public final class BeanIcon implements Parcelable {
    /**
     * Creator Android uses to rebuild instances from a Parcel; it has to read fields in the exact
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<BeanIcon> CREATOR = new ParcelCreator(14);

    public final String msg;

    public final IconType type;

    public final Integer svg;

    public BeanIcon(String msg, IconType type, Integer svg) {
        this.msg = msg;
        this.type = type;
        this.svg = svg;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeanIcon)) {
            return false;
        }
        BeanIcon beanIcon = (BeanIcon) obj;
        if (!Objects.equals(this.msg, beanIcon.msg) || this.type != beanIcon.type || !Objects.equals(this.svg, beanIcon.svg)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String msg = this.msg;
        int svgHash = 0;
        // Computes (msg hash * 31 + type hash) * 31 + svg hash, taking 0 for a null msg or svg;
        // type is dereferenced, so it has to be non-null.
        int hashCode = (this.type.hashCode() + ((msg == null ? 0 : msg.hashCode()) * 31)) * 31;
        Integer svg = this.svg;
        if (svg != null) {
            svgHash = svg.hashCode();
        }
        return hashCode + svgHash;
    }

    @Override
    public final String toString() {
        return "BeanIcon(msg=" + this.msg + ", type=" + this.type + ", svg=" + this.svg + ")";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Integer value;
        parcel.writeString(this.msg);
        // The enum goes in by its constant name, so renaming an IconType constant changes what
        // parcels contain.
        parcel.writeString(this.type.name());
        Integer svg = this.svg;
        // A null svg becomes a single int 0, while a present one is written as 1 and then its
        // value; e.g. svg 7 writes 1, 7 and null writes only 0.
        if (svg == null) {
            value = 0;
        } else {
            // Presence flag followed by the value.
            parcel.writeInt(1);
            value = svg;
        }
        parcel.writeInt(value.intValue());
    }

    // Bit 1 of the mask selects the SVG type, bit 2 the default svg value.
    public BeanIcon(String msg, IconType type, Integer svg, int mask) {
        // Example: mask 6 sets bits 1 and 2, so type becomes SVG and svg becomes 0 rather than
        // null, which writeToParcel then writes as 1, 0.
        this(msg, (mask & 2) != 0 ? IconType.SVG : type, (mask & 4) != 0 ? Integer.valueOf(0) : svg);
    }
}
