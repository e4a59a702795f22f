/*
 * Tells a connector's registered delegate that a keyboard entry was deleted, run as a coroutine
 * body. The host, connector and keyboard id are stored at construction. create rebuilds the job on
 * a fresh completion, and invoke runs it with Unit. invokeSuspend forwards the connector and id to
 * onKeyBoardDelete only when the delegate stored for that connector is a CHSesameTouchProDelegate.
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

public final class KeyBoardDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final String $keyBoardId;
    public final AppDelegateHost this$0;

    public KeyBoardDeleteJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, String keyBoardId, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
        this.$keyBoardId = keyBoardId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the new job shares the host, connector and id and only
        // gets a new completion.
        return new KeyBoardDeleteJob(this.this$0, this.$connector, this.$keyBoardId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardDeleteJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // A failed Result on resumption is rethrown here, so no delegate call happens in that
        // case.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // A missing or mismatched delegate leaves this null and the deletion is not reported.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            instance.onKeyBoardDelete(this.$connector, this.$keyBoardId);
        }
        return Unit.INSTANCE;
    }
}
