/*
 * Tells a connector's registered delegate that keyboard reception has ended, run as a coroutine
 * body. The host and connector are captured at construction. create reuses them with a new
 * completion, and invoke runs that copy with Unit. invokeSuspend calls onKeyBoardReceiveEnd only
 * when the stored delegate is a CHSesameTouchProDelegate.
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

public final class KeyBoardReceiveEndJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final AppDelegateHost this$0;

    public KeyBoardReceiveEndJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each call gives a separate job bound to its own completion; the value argument is not
        // read.
        return new KeyBoardReceiveEndJob(this.this$0, this.$connector, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardReceiveEndJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This rethrows if resumed with a failure; with the Unit from invoke it does nothing.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // A null lookup result or a delegate of another kind makes this null, and the end event is
        // dropped.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            instance.onKeyBoardReceiveEnd(this.$connector);
        }
        return Unit.INSTANCE;
    }
}
