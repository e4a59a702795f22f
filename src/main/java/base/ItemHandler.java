/*
 * Returns Unit.INSTANCE for any argument and any kind and changes no state; the return value is
 * there because Function1 callers expect one.
 */
package base;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
/**
 * Row tap of the scene editor's appliance list (kind 0); the row itself is the choice, so the tap
 * has nothing more to do.
 */
public final class ItemHandler implements Function1 {
    public final int kind;

    public ItemHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
