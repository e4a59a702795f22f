/*
 * Tells a connector's registered delegate that keyboard reception is starting, run as a coroutine
 * body. The host and connector are stored at construction. create copies them onto a new
 * completion, and invoke runs that copy with Unit. invokeSuspend calls onKeyBoardReceiveStart on
 * the connector's delegate when it is a CHSesameTouchProDelegate.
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

public final class KeyBoardReceiveStartJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final AppDelegateHost this$0;

    public KeyBoardReceiveStartJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the copy shares the host and connector and gets only a
        // new completion.
        return new KeyBoardReceiveStartJob(this.this$0, this.$connector, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardReceiveStartJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failure Result is rethrown here; the normal Unit input from invoke continues to the
        // lookup.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // A null entry or a delegate of another type makes this null, so the start event is
        // silently skipped.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            instance.onKeyBoardReceiveStart(this.$connector);
        }
        return Unit.INSTANCE;
    }
}
