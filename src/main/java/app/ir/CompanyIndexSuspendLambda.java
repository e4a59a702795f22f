package app.ir;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import elvotor.sesameos.ir.fg.IrCompanyFg;

/**
 * Coroutine body that builds the brand list of the brand picker (buildCompanyIndex) and hands it
 * to the list.
 */
public final class CompanyIndexSuspendLambda extends E5.h_2 implements Function2<Object, Object, Object> {
    public final IrCompanyFg fragment;
    public int label;

    public CompanyIndexSuspendLambda(IrCompanyFg fragment, C5.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final C5.d_2 create(Object obj, C5.d_2 continuation) {
        return new CompanyIndexSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CompanyIndexSuspendLambda) create(obj, (C5.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0: {
                H2.h_2.y(obj);
                this.label = 1;
                Object result = CompanyIndexSuspendLambdaKt.buildCompanyIndex(this.fragment, this);
                if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default:
                H2.h_2.y(obj);
                return Unit.INSTANCE;
        }
    }
}
