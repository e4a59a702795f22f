/*
 * A hand-built Kotlin coroutine body. create makes a fresh copy bound to a new continuation,
 * invoke starts that copy, and invokeSuspend is the state machine the coroutine machinery resumes.
 * Label 0 starts buildCompanyIndex. Label 1 is reached only if that call suspended and is later
 * resumed.
 */
package app.ir;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import elvotor.sesameos.ir.fg.IrCompanyFg;

/**
 * Coroutine body that builds the brand list of the brand picker (buildCompanyIndex) and hands it
 * to the list.
 */
public final class CompanyIndexSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IrCompanyFg fragment;
    /**
     * The suspension point to resume at; it is 0 before the first run.
     */
    public int label;

    public CompanyIndexSuspendLambda(IrCompanyFg fragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompanyIndexSuspendLambda(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke runs a new instance, so label state is never shared between launches.
        return ((CompanyIndexSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.label) {
            case 0: {
                // A failure passed in as the resume value is rethrown here.
                ResultKt.throwOnFailure(obj);
                this.label = 1;
                Object result = CompanyIndexSuspendLambdaKt.buildCompanyIndex(this.fragment, this);
                // On suspension the marker is returned unchanged, and the machinery later resumes
                // this object at label 1, which the default branch handles.
                if (result == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
                return Unit.INSTANCE;
            }
            default:
                ResultKt.throwOnFailure(obj);
                return Unit.INSTANCE;
        }
    }
}
