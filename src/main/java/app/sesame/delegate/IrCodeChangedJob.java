/*
 * Delivers an IR-code-changed event from a CHHub3 to the hub's registered delegate inside a
 * coroutine body. The job carries four values: the host, the hub, an IR code id and an IR code
 * value. create copies all four onto a new completion, and invoke runs the copy with Unit.
 * invokeSuspend looks up the hub in the host's state.delegates and forwards the id and value
 * unchanged, but only to a CHHub3Delegate.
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

public final class IrCodeChangedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $irCodeId;
    public final String $irCodeValue;
    public final CHHub3 $this_irCodeChanged;
    public final AppDelegateHost this$0;

    public IrCodeChangedJob(AppDelegateHost appDelegateHost, CHHub3 hub, String irCodeId, String irCodeValue, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_irCodeChanged = hub;
        this.$irCodeId = irCodeId;
        this.$irCodeValue = irCodeValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The argument order here must match the constructor (host, hub, id, value); swapping the
        // two strings would hand the delegate the id as the value.
        return new IrCodeChangedJob(this.this$0, this.$this_irCodeChanged, this.$irCodeId, this.$irCodeValue, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((IrCodeChangedJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$this_irCodeChanged);
        // A null entry or a delegate that is not a CHHub3Delegate yields null, so the event is
        // dropped.
        CHHub3Delegate instance = registered instanceof CHHub3Delegate ? (CHHub3Delegate) registered : null;
        if (instance != null) {
            // The hub used for the lookup is the same object handed to the delegate as the event
            // source.
            instance.onIRCodeChanged(this.$this_irCodeChanged, this.$irCodeId, this.$irCodeValue);
        }
        return Unit.INSTANCE;
    }
}
