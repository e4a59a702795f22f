/*
 * Delivers one received keyboard entry from a CHSesameConnector to the connector's registered
 * delegate as a coroutine body. The job holds the host, the connector, keyboard id and code
 * strings, and a byte type. create copies these onto a new completion, and invoke runs the copy
 * with Unit. invokeSuspend finds the delegate in the host's state.delegates keyed by the
 * connector. It calls onKeyBoardReceive with the values unchanged, but only when that delegate is
 * a CHSesameTouchProDelegate.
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

public final class KeyBoardReceiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final String $keyBoardCode;
    public final String $keyBoardId;
    /**
     * The type travels as a raw byte and is not interpreted or range-checked here.
     */
    public final byte $keyBoardType;
    public final AppDelegateHost this$0;

    /**
     * The argument order is id, then code, then type, which differs from the field declaration
     * order; the create copy below must keep the same order.
     */
    public KeyBoardReceiveJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, String keyBoardId, String keyBoardCode, byte keyBoardType, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
        this.$keyBoardId = keyBoardId;
        this.$keyBoardCode = keyBoardCode;
        this.$keyBoardType = keyBoardType;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new KeyBoardReceiveJob(this.this$0, this.$connector, this.$keyBoardId, this.$keyBoardCode, this.$keyBoardType, completion);
    }

    /**
     * The scope must be a CoroutineScope and the completion a Continuation, or these casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardReceiveJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This rethrows a failed Result before any lookup; with the Unit that invoke supplies it
        // passes through.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // If nothing is registered for the connector, or the object is another delegate kind, this
        // is null and the entry is not delivered.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            instance.onKeyBoardReceive(this.$connector, this.$keyBoardId, this.$keyBoardCode, this.$keyBoardType);
        }
        // No suspension point exists in the body, so it completes within this one call.
        return Unit.INSTANCE;
    }
}
