/*
 * Passes an IR mode value from a CHHub3 to the hub's registered delegate inside a coroutine body.
 * The host, hub and int mode are captured when the job is built. create copies them onto a new
 * completion, and invoke runs the copy with Unit. invokeSuspend calls onIRModeReceive with the hub
 * and the same mode value, but only when the stored delegate is a CHHub3Delegate.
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

public final class IrModeReceiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The mode is stored as a plain int and forwarded as is, with no range check in this class.
     */
    public final int $irMode;
    public final CHHub3 $this_irModeReceive;
    public final AppDelegateHost this$0;

    public IrModeReceiveJob(AppDelegateHost appDelegateHost, CHHub3 hub, int irMode, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_irModeReceive = hub;
        this.$irMode = irMode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is not used; only the completion changes between copies.
        return new IrModeReceiveJob(this.this$0, this.$this_irModeReceive, this.$irMode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IrModeReceiveJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$this_irModeReceive);
        // A null entry or a delegate of another type gives null, so the mode update is not
        // delivered.
        CHHub3Delegate instance = registered instanceof CHHub3Delegate ? (CHHub3Delegate) registered : null;
        if (instance != null) {
            instance.onIRModeReceive(this.$this_irModeReceive, this.$irMode);
        }
        return Unit.INSTANCE;
    }
}
