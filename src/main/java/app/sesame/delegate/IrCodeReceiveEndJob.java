/*
 * Tells the delegate registered for a CHHub3 that IR code reception has ended, running as a
 * coroutine body. The host and hub are fixed at construction, and create rebinds them to a new
 * completion. invoke casts its arguments and runs invokeSuspend with Unit. That method calls
 * onIRCodeReceiveEnd on the hub's delegate when the delegate is a CHHub3Delegate.
 */
package app.sesame.delegate;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import co.elvotor.sesame.open.device.CHHub3;
import co.elvotor.sesame.open.device.CHHub3Delegate;

public final class IrCodeReceiveEndJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHHub3 $this_irCodeReceiveEnd;
    public final AppDelegateHost this$0;

    public IrCodeReceiveEndJob(AppDelegateHost appDelegateHost, CHHub3 hub, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_irCodeReceiveEnd = hub;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new IrCodeReceiveEndJob(this.this$0, this.$this_irCodeReceiveEnd, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IrCodeReceiveEndJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed Result passed on resumption is rethrown here before any delegate is touched.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$this_irCodeReceiveEnd);
        // If no delegate is stored for this hub, or the stored one is of another type, nothing is
        // called.
        CHHub3Delegate instance = registered instanceof CHHub3Delegate ? (CHHub3Delegate) registered : null;
        if (instance != null) {
            instance.onIRCodeReceiveEnd(this.$this_irCodeReceiveEnd);
        }
        return Unit.INSTANCE;
    }
}
