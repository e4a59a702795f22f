/*
 * Row-tap function of IR list fragments. Kind 14 passes the tapped BeanApp's key as "productKey"
 * to the company list. Any other kind uses the tapped value to choose between the scene screen and
 * the Matter screen.
 */
package action;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Bundle;

import app.ir.IrBaseFragment;
import app.list.BeanApp;

import co.elvotor.app.R;

/**
 * Row tap of an IR list, by kind: 14 opens the brand list of the tapped product type, 15 opens
 * the tapped scene (A) or the Matter commands (any other).
 */
public final class ItemAction implements Function1 {
    public final int kind;
    public final IrBaseFragment fragment;

    public ItemAction(int kind, IrBaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 14: {
                Bundle bundle = new Bundle();
                bundle.putInt("productKey", ((BeanApp) obj).key);
                this.fragment.navigateSafely(this.fragment, R.id.action_irListProductFg_to_irCompanyFg, bundle);
                return Unit.INSTANCE;
            }
            default: {
                // Only the exact string "A" opens the scene screen; any other value, including
                // null, opens the Matter screen.
                int action = "A".equals(obj) ? R.id.action_irMainFG_to_irSceneFG : R.id.action_irMainFG_to_irMatterFg;
                this.fragment.navigateSafely(this.fragment, action, null);
                return Unit.INSTANCE;
            }
        }
    }
}
