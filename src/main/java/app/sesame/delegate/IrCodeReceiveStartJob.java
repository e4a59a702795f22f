/*
 * Notifies the delegate registered for a CHHub3 that IR code reception is starting, as a coroutine
 * body. The host and hub are stored at construction, create reuses them with a new completion, and
 * invoke runs that copy with Unit. invokeSuspend fetches the hub's entry from the host's
 * state.delegates and calls onIRCodeReceiveStart if the entry is a CHHub3Delegate.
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

public final class IrCodeReceiveStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHHub3 $this_irCodeReceiveStart;
    public final AppDelegateHost this$0;

    public IrCodeReceiveStartJob(AppDelegateHost appDelegateHost, CHHub3 hub, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_irCodeReceiveStart = hub;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call returns a new job that shares the host and hub but has its own completion; the
        // value argument is ignored.
        return new IrCodeReceiveStartJob(this.this$0, this.$this_irCodeReceiveStart, completion);
    }

    /**
     * Fails with ClassCastException unless it gets a CoroutineScope and a Continuation completion.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IrCodeReceiveStartJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This rethrows when resumed with a failure; the Unit that invoke passes goes straight
        // through.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$this_irCodeReceiveStart);
        // A missing or mismatched delegate leaves this null and the start event is dropped.
        CHHub3Delegate instance = registered instanceof CHHub3Delegate ? (CHHub3Delegate) registered : null;
        if (instance != null) {
            instance.onIRCodeReceiveStart(this.$this_irCodeReceiveStart);
        }
        return Unit.INSTANCE;
    }
}
