/*
 * A no-argument callback that moves its IR fragment along the product-list-to-app action with no
 * arguments, then returns Unit because Function0 must return a value.
 */
package title;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.ir.IrBaseFragment;

import co.elvotor.app.R;

/**
 * Title tap of an IR screen; kind 2 (product types) opens the list of appliance categories.
 */
public final class TitleAction implements Function0 {
    public final int kind;
    public final IrBaseFragment fragment;

    public TitleAction(int kind, IrBaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The fragment is both the receiver and the first argument of navigateSafely.
        this.fragment.navigateSafely(this.fragment, R.id.action_irListProductFg_to_irAppFG, null);
        return Unit.INSTANCE;
    }
}
