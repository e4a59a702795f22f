/*
 * Receives the name from the rename dialog and passes it unchanged to a new IrDiyCallback2 with
 * the same screen and kind, so both paths set the name the same way.
 */
package app.ir;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import elvotor.sesameos.ir.fg.IrDiy;

/**
 * The name typed in the learn screen's rename dialog (kind 0): it becomes the remote's name, as
 * IrDiyCallback2 kind 0 sets it.
 */
public final class IrDiyRenameCallback implements Function1 {
    public final IrDiy diy;
    public final int kind;

    public IrDiyRenameCallback(IrDiy diy, int kind) {
        this.diy = diy;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        new IrDiyCallback2(this.diy, this.kind).invoke(obj);
        // The result of IrDiyCallback2 is discarded.
        return Unit.INSTANCE;
    }
}
