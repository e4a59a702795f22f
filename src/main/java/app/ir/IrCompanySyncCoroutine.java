package app.ir;

import C5.d_2;
import D5.a_2;
import E5.h_2;
import kotlin.jvm.functions.Function2;
import V5.w_2;

import app.list.ChildAdapter;
import elvotor.sesameos.ir.fg.IrCompanyFg;
import kotlin.Unit;

import java.util.List;

/**
 * Coroutine body that swaps the result adapter's list for the given one and refreshes the adapter.
 */
public final class IrCompanySyncCoroutine extends h_2 implements Function2<Object, Object, Object> {
    public final IrCompanyFg fragment;
    public final List list;

    public IrCompanySyncCoroutine(IrCompanyFg irCompanyFg, List list, d_2 continuation) {
        super(2, continuation);
        this.fragment = irCompanyFg;
        this.list = list;
    }

    @Override
    public final d_2 create(Object obj, d_2 continuation) {
        return new IrCompanySyncCoroutine(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance with the same fragment and list, then runs it to
        // completion.
        IrCompanySyncCoroutine irCompanySyncCoroutine = (IrCompanySyncCoroutine) create((w_2) obj, (d_2) obj2);
        Unit unitValue = Unit.INSTANCE;
        irCompanySyncCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        H2.h_2.y(obj);
        ChildAdapter childAdapter = this.fragment.resultAdapter;
        List items = this.list;
        childAdapter.getClass();
        // The list is assigned by reference, not copied, so later changes to it reach the adapter.
        childAdapter.children = items;
        childAdapter.d();
        return Unit.INSTANCE;
    }
}
