/*
 * A Function0 that, each time it is invoked, builds a new ChildAdapter over the fragment's
 * children field with an IrCompanyCallback of kind 0 handling taps.
 */
package factory;

import kotlin.jvm.functions.Function0;
import app.ir.IrCompanyCallback;
import app.list.ChildAdapter;

import elvotor.sesameos.ir.fg.IrCompanyFg;

/**
 * Makes the adapter of the brand search results (kind 1); a tapped result is named like a tapped
 * brand of the full list.
 */
public final class ListFactory implements Function0 {
    public final int kind;
    public final IrCompanyFg fragment;

    public ListFactory(int kind, IrCompanyFg fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The adapter is built from whatever children holds at the moment of the call.
        return new ChildAdapter(this.fragment.children, new IrCompanyCallback(this.fragment, 0));
    }
}
