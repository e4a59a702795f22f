/*
 * Coroutine body that replaces the IrCompanyFg result adapter's item list with a prepared list and
 * redraws it. create copies the captured fragment and list into a fresh instance. invoke runs that
 * instance's invokeSuspend at once with Unit, and the body never suspends.
 */
package app.ir;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.list.ChildAdapter;
import elvotor.sesameos.ir.fg.IrCompanyFg;
import kotlin.Unit;

import java.util.List;

public final class IrCompanySyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IrCompanyFg fragment;
    public final List list;

    public IrCompanySyncCoroutine(IrCompanyFg irCompanyFg, List list, Continuation continuation) {
        super(2, continuation);
        this.fragment = irCompanyFg;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new IrCompanySyncCoroutine(this.fragment, this.list, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        IrCompanySyncCoroutine irCompanySyncCoroutine = (IrCompanySyncCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        irCompanySyncCoroutine.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result; invoke passes Unit, so this does not
        // throw there. The adapter holds the given list by reference rather than a copy, and
        // notifyDataSetChanged forces a full rebind.
        ResultKt.throwOnFailure(obj);
        ChildAdapter childAdapter = this.fragment.resultAdapter;
        List items = this.list;
        childAdapter.getClass();
        childAdapter.children = items;
        childAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
