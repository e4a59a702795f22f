/*
 * Holds one card as an id, a name and a cardType byte, with equality over all three fields. id is
 * not final: CardViewHolder truncates it in place, which changes equals and hashCode, so a card
 * should not be changed while a hash-based collection holds it.
 */
package app.devices.listeners;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonHelpers;

public final class SuiCard {
    public String id;
    public final byte cardType;
    public final String name;

    public SuiCard(byte b, String id2, String name2) {
        // A null id or name fails here at construction, so the other methods never see a null in
        // those fields.
        Intrinsics.checkNotNullParameter(id2, "id");
        Intrinsics.checkNotNullParameter(name2, "name");
        this.id = id2;
        this.name = name2;
        this.cardType = b;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuiCard)) {
            return false;
        }
        SuiCard suiCard = (SuiCard) obj;
        if (!Intrinsics.areEqual(this.id, suiCard.id) || !Intrinsics.areEqual(this.name, suiCard.name) || this.cardType != suiCard.cardType) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Mixes the id's hash, multiplied by 31, with the name through CommonHelpers.hashCombine,
        // then adds cardType as a signed byte, so a negative cardType lowers the sum.
        return CommonHelpers.hashCombine(this.id.hashCode() * 31, 31, this.name) + this.cardType;
    }

    public final String toString() {
        // The text starts with the class name and lists id and name; CommonHelpers.appendIntChar
        // adds cardType and the closing ')' and returns the final string.
        StringBuilder sb = new StringBuilder("SuiCard(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", cardType=");
        return CommonHelpers.appendIntChar(sb, this.cardType, ')');
    }
}
