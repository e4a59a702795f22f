/*
 * Immutable pair of strings; the constructor rejects a null id or name before storing either,
 * naming the parameter.
 */
package hub3;

import kotlin.jvm.internal.Intrinsics;
/**
 * One IR code learned by a Hub3: its id on the hub and the name the user gave it.
 */
public final class IrCode {
    public final String id;
    public final String name;

    public IrCode(String id, String name) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(name, "name");
        this.id = id;
        this.name = name;
    }
}
