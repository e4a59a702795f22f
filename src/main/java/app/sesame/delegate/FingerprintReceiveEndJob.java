/*
 * Forwards a fingerprint-receive-end event from a connector to the delegate registered for it, run
 * as a two-argument coroutine body. The host and connector are captured when the job is built, and
 * create copies them onto a new completion. invoke then runs the body once with Unit.
 * invokeSuspend reads the host's state.delegates, and it calls onFingerPrintReceiveEnd only when
 * the entry for this connector is a CHSesameTouchProDelegate.
 */
package app.sesame.delegate;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

public final class FingerprintReceiveEndJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final AppDelegateHost this$0;

    /**
     * The arity 2 given to super matches the Function2 shape of scope plus completion that invoke
     * receives.
     */
    public FingerprintReceiveEndJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new FingerprintReceiveEndJob(this.this$0, this.$connector, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FingerprintReceiveEndJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // A missing entry and a delegate of some other type both end up as null here, so the event
        // is dropped without error.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            instance.onFingerPrintReceiveEnd(this.$connector);
        }
        // The body has no suspension point, so it always finishes in the single invokeSuspend call
        // and returns Unit.
        return Unit.INSTANCE;
    }
}
