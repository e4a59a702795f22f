/*
 * Passes a fingerprint-receive-start event for a connector to that connector's registered
 * delegate, using the same coroutine-body pattern. The constructor stores the host and connector.
 * create rebuilds the job around a fresh completion, and invoke runs that copy with Unit.
 * invokeSuspend checks the delegate type before it calls onFingerPrintReceiveStart.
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

public final class FingerprintReceiveStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final AppDelegateHost this$0;

    public FingerprintReceiveStartJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is not used: the copy keeps the same host and connector and differs
        // only in its completion, so each run gets its own continuation.
        return new FingerprintReceiveStartJob(this.this$0, this.$connector, completion);
    }

    /**
     * The scope must be a CoroutineScope and the completion a Continuation, or these casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FingerprintReceiveStartJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This rethrows when the job is resumed with a failed Result; on the normal path from
        // invoke the value is Unit and nothing happens.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // The callback is reached only if the stored object is a CHSesameTouchProDelegate; a null
        // lookup result or another delegate kind skips it silently.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            instance.onFingerPrintReceiveStart(this.$connector);
        }
        return Unit.INSTANCE;
    }
}
