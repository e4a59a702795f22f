/*
 * Immutable name and pinyin pair that ChildAdapter shows as one row, compared by both fields.
 */
package app.list;

import java.util.Objects;

public final class ChildItem {

    public final String name;

    public final String pinyin;

    public ChildItem(String name, String pinyin) {
        this.name = name;
        this.pinyin = pinyin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildItem)) {
            return false;
        }
        ChildItem childItem = (ChildItem) obj;
        if (Objects.equals(this.name, childItem.name) && Objects.equals(this.pinyin, childItem.pinyin)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs a non-null name and pinyin even
        // though equals accepts nulls through Objects.equals.
        return this.pinyin.hashCode() + (this.name.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ChildItem(name=");
        sb.append(this.name);
        sb.append(", pinyin=");
        sb.append(this.pinyin);
        sb.append(')');
        return sb.toString();
    }
}
