/*
 * A Function0 that runs one of four IrDiy actions, picked by type. Type 0 opens a rename dialog
 * titled with the device type. Types 1 and 2 set and clear the selected state of the toolbar
 * action icon. Any other value shows the uid_is_empty toast.
 */
package app.ir;

import android.widget.ImageView;
import android.widget.Toast;

import irbinding.DiyBinding;
import elvotor.sesameos.ir.R;
import elvotor.sesameos.ir.fg.IrDiy;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class IrDiyCallback implements Function0 {
    public final int type;
    public final IrDiy diy;

    public IrDiyCallback(IrDiy irDiy, int type) {
        this.type = type;
        this.diy = irDiy;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                IrDiy irDiy = this.diy;
                irDiy.showRenameDialog(irDiy.deviceType, new IrDiyRenameCallback(irDiy, 0));
                return unitValue;
            case 1:
                ((ImageView) ((DiyBinding) this.diy.getBind()).toolbar.actionIcon).setSelected(true);
                return unitValue;
            case 2:
                ((ImageView) ((DiyBinding) this.diy.getBind()).toolbar.actionIcon).setSelected(false);
                return unitValue;
            default:
                IrDiy irDiy2 = this.diy;
                // requireContext throws when the fragment is not attached, so this branch must run
                // while IrDiy is attached.
                Toast.makeText(irDiy2.requireContext(), irDiy2.getString(R.string.uid_is_empty), Toast.LENGTH_SHORT).show();
                return unitValue;
        }
    }
}
