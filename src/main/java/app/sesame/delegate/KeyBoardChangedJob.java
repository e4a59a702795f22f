/*
 * Reports a changed keyboard entry on a CHSesameConnector to the connector's registered delegate
 * as a coroutine body. The job carries the host, the connector, a keyboard id and code as strings,
 * and a byte type. create copies all of them onto a new completion, and invoke runs that copy with
 * Unit. invokeSuspend looks up the connector in the host's state.delegates and calls
 * onKeyBoardChanged only when the delegate is a CHSesameTouchProDelegate.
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

public final class KeyBoardChangedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final String $keyBoardCode;
    public final String $keyBoardId;
    /**
     * The type is kept as a byte and passed through without conversion or range checks.
     */
    public final byte $keyBoardType;
    public final AppDelegateHost this$0;

    /**
     * The parameters come in the order id, code, type, while the fields above are declared code,
     * id, type; callers must follow this constructor order.
     */
    public KeyBoardChangedJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, String keyBoardId, String keyBoardCode, byte keyBoardType, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
        this.$keyBoardId = keyBoardId;
        this.$keyBoardCode = keyBoardCode;
        this.$keyBoardType = keyBoardType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The copy repeats the constructor order, so the id and code strings keep their roles.
        return new KeyBoardChangedJob(this.this$0, this.$connector, this.$keyBoardId, this.$keyBoardCode, this.$keyBoardType, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardChangedJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // If the connector has no delegate, or has one of another kind, the change is dropped
        // silently.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            instance.onKeyBoardChanged(this.$connector, this.$keyBoardId, this.$keyBoardCode, this.$keyBoardType);
        }
        return Unit.INSTANCE;
    }
}
