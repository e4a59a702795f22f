/*
 * Both strings are checked for null at construction, and toString prints them as
 * "SSMKeyboardSecret(id=…, name=…)", with the passcode id included in full.
 */
package app.devices.listeners;

import kotlin.jvm.internal.Intrinsics;
/**
 * One passcode stored on a Touch Pro keypad: id is the code as hex text (two characters a digit),
 * name the label the user gave it.
 */
public final class SSMKeyboardSecret {
    public final String id;
    public final String name;

    public SSMKeyboardSecret(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }

    @Override
    public final String toString() {
        return "SSMKeyboardSecret(id=" + this.id + ", name=" + this.name + ")";
    }
}
