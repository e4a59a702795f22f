/*
 * Holds one step of a click script: an id string, a mutable action type and a mutable delay value
 * (goTime). Equality, hashing and the text form all use these three fields.
 */
package app.clickscript;

import app.util.CommonHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ClickScriptItem {
    /**
     * ClickScriptTask fills this with the item's list index as a string, e.g. "0", "1".
     */
    public final String scriptId;
    public int actionType;
    /**
     * Loaded values are 0 to 255; SettingViewHolder labels 1 to 254 as tenths of a second and 255
     * with a separate string.
     */
    public int goTime;

    public ClickScriptItem(String id, int actionType, int goTime) {
        // A null id throws NullPointerException here, so scriptId is never null and hashCode can
        // call it directly.
        Intrinsics.checkNotNullParameter(id, "id");

        scriptId = id;
        this.actionType = actionType;
        this.goTime = goTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        else if (!(other instanceof ClickScriptItem)) return false;
        else {
            ClickScriptItem otherItem = (ClickScriptItem) other;
            if (!Intrinsics.areEqual(this.scriptId, otherItem.scriptId)) return false;
            else if (this.actionType != otherItem.actionType) return false;

            return this.goTime == otherItem.goTime;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, so equal items always hash alike.
        int result = this.scriptId.hashCode();
        result = result * 31 + this.actionType;
        return result * 31 + this.goTime;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClickScript(id=").append(this.scriptId).append(", actionType=").append(this.actionType)
                .append(", goTime=");
        return CommonHelpers.appendIntChar(sb, this.goTime, ')');
    }
}
