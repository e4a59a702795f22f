/*
 * Immutable value pairing a bot's display name with an integer id, with equality, hashing and a
 * text form built from both fields; MultiTypeAdapter reads its name for each type-0 row.
 */
package app.device.list;

import kotlin.jvm.internal.Intrinsics;
import app.util.CommonHelpers;

public final class BotItem {
    public final int id;
    public final String name;

    public BotItem(String name, int id) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BotItem)) {
            return false;
        }
        BotItem botItem = (BotItem) obj;
        return Intrinsics.areEqual(this.name, botItem.name) && this.id == botItem.id;
    }

    @Override
    public final int hashCode() {
        // Combines the two fields in the usual 31-multiplier way; for example, a name hashing to
        // 10 with id 3 gives 10*31+3 = 313, so equal items always hash equally.
        return (this.name.hashCode() * 31) + this.id;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BotItem(name=");
        sb.append(this.name);
        sb.append(", id=");
        return CommonHelpers.appendIntChar(sb, this.id, ')');
    }
}
