/*
 * Forwards one received IR code (id and value) from a CHHub3 to the hub's registered delegate as a
 * coroutine body. The job holds the host, the hub and the two strings. create copies them to a new
 * completion and invoke runs that copy with Unit. invokeSuspend finds the delegate keyed by the
 * hub in the host's state.delegates and calls onIRCodeReceive only when it is a CHHub3Delegate.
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

public final class IrCodeReceiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $irCodeId;
    public final String $irCodeValue;
    public final CHHub3 $this_irCodeReceive;
    public final AppDelegateHost this$0;

    public IrCodeReceiveJob(AppDelegateHost appDelegateHost, CHHub3 hub, String irCodeId, String irCodeValue, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_irCodeReceive = hub;
        this.$irCodeId = irCodeId;
        this.$irCodeValue = irCodeValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy takes its values in constructor order (host, hub, id, value); the value
        // argument of create plays no part.
        return new IrCodeReceiveJob(this.this$0, this.$this_irCodeReceive, this.$irCodeId, this.$irCodeValue, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IrCodeReceiveJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$this_irCodeReceive);
        // A null lookup result and a delegate of another kind both become null here, so the
        // received code is silently not delivered.
        CHHub3Delegate instance = registered instanceof CHHub3Delegate ? (CHHub3Delegate) registered : null;
        if (instance != null) {
            instance.onIRCodeReceive(this.$this_irCodeReceive, this.$irCodeId, this.$irCodeValue);
        }
        return Unit.INSTANCE;
    }
}
