/*
 * A plain holder. The constructor throws on a null id through Kotlin's not-null check, while the
 * two bytes, being primitives, need no check.
 */
package app.devices.listeners;

import kotlin.jvm.internal.Intrinsics;
/**
 * One lock registered on a Touch Pro keypad: the lock's device id and the two bytes the keypad
 * keeps for it (key type and key state).
 */
public final class CardItem {
    public final String id;
    public final byte keyType;
    public final byte keyState;

    public CardItem(String id, byte keyType, byte keyState) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.keyType = keyType;
        this.keyState = keyState;
    }
}
