/*
 * Row-tap function of IR list fragments, chosen by kind. Kind 11 navigates to the device finder
 * with no arguments. Any other kind puts the tapped BeanIcon in a bundle under "data" and
 * navigates to the editor. Both return Unit.
 */
package action;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Bundle;

import app.ir.IrBaseFragment;
import app.list.BeanIcon;

import co.elvotor.app.R;

/**
 * Row tap of an IR list, by kind: 11 opens the remote test for the tapped appliance, 13 opens the
 * editor of the tapped icon.
 */
public final class FragmentAction implements Function1 {
    public final int kind;
    public final IrBaseFragment fragment;

    public FragmentAction(int kind, IrBaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 11:
                this.fragment.navigateSafely(this.fragment, R.id.action_irAppFG_to_irFindDeviceFg, null);
                return Unit.INSTANCE;
            default: {
                Bundle bundle = new Bundle();
                // Any kind other than 11 casts the tapped item to BeanIcon, so those lists must
                // hand it icons.
                bundle.putParcelable("data", (BeanIcon) obj);
                this.fragment.navigateSafely(this.fragment, R.id.action_irIconFG_to_irEditFG, bundle);
                return Unit.INSTANCE;
            }
        }
    }
}
