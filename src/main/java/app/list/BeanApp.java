/*
 * Immutable value holding a name, an integer key and an icon that the shown constructor always
 * sets to 0; equality, hashing and the text form all cover the three fields.
 */
package app.list;

import java.util.Objects;

public final class BeanApp {
    public final int icon;
    public final String name;
    public final int key;

    // Bit 0 of the mask selects the default name, bit 2 the default key; the icon is always 0.
    public BeanApp(String name, int key, int mask) {
        // Example: mask 5 sets bits 0 and 2, giving name "" and key 0 whatever was passed, while
        // mask 0 keeps both arguments as given.
        String resolvedName = (mask & 1) != 0 ? "" : name;
        int resolvedKey = (mask & 4) != 0 ? 0 : key;
        this.name = resolvedName;
        this.icon = 0;
        this.key = resolvedKey;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BeanApp)) {
            return false;
        }
        BeanApp beanApp = (BeanApp) obj;
        if (!Objects.equals(this.name, beanApp.name) || this.icon != beanApp.icon || this.key != beanApp.key) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines name, icon and key, the same fields equals compares, with the usual 31
        // multiplier; e.g. name "a" (hash 97), icon 0, key 2 gives (97*31+0)*31+2 = 93219.
        return (((this.name.hashCode() * 31) + this.icon) * 31) + this.key;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BeanApp(name=");
        sb.append(this.name);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", key=");
        sb.append(this.key);
        sb.append(')');
        return sb.toString();
    }
}
