package factory;

import app.ir.IrCompanyCallback;
import app.list.ChildAdapter;

import elvotor.sesameos.ir.fg.IrCompanyFg;

/**
 * Makes the adapter of the brand search results (kind 1); a tapped result is named like a tapped
 * brand of the full list.
 */
public final class ListFactory implements L5.a_2 {
    public final int kind;
    public final IrCompanyFg fragment;

    public ListFactory(int kind, IrCompanyFg fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object b() {
        return new ChildAdapter(this.fragment.children, new IrCompanyCallback(this.fragment, 0));
    }
}
