/*
 * A Function1 for the actions on one stored IR code of an IrDiy screen, picked by type. Type 1
 * opens a rename dialog with a fixed title and chains to a type 0 instance for the same code. Type
 * 0 sends the new name with the code id to the device. Any other type asks the device to delete
 * that code. Both device calls are skipped when IrDiy has no device.
 */
package app.ir;

import co.elvotor.sesame.ble.os2.StaticResponseDispatcher;
import elvotor.sesameos.ir.fg.IrDiy;
import ircode.IrCode;
import app.dialogitems.ActionItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class IrDiyKeyCallback implements Function1 {
    public final int type;
    public final IrDiy diy;
    public final IrCode entry;

    public IrDiyKeyCallback(IrDiy irDiy, IrCode code, int type) {
        this.type = type;
        this.diy = irDiy;
        this.entry = code;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unitValue = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "name");
                IrDiy irDiy = this.diy;
                // Checks the field directly before calling getDevice, so an absent device drops
                // the request instead of reaching the device call.
                if (irDiy.device != null) {
                    irDiy.getDevice().irCodeChange(this.entry.id, name, new StaticResponseDispatcher(26));
                }
                return unitValue;
            case 1:
                ActionItem keyAction = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(keyAction, "action");
                IrCode code = this.entry;
                IrDiy irDiy2 = this.diy;
                // The action item itself is not used; only the captured code is carried into the
                // new callback.
                irDiy2.showRenameDialog("\u4fee\u6539\u6309\u952e\u540d\u79f0", new IrDiyKeyCallback(irDiy2, code, 0));
                return unitValue;
            default:
                ActionItem deleteAction = (ActionItem) obj;
                Intrinsics.checkNotNullParameter(deleteAction, "action");
                IrDiy irDiy3 = this.diy;
                if (irDiy3.device != null) {
                    irDiy3.getDevice().irCodeDelete(this.entry.id, new StaticResponseDispatcher(26));
                }
                return unitValue;
        }
    }
}
