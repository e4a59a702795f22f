/*
 * Sends a keyboard mode change for a CHSesameConnector to that connector's delegate as a coroutine
 * body. The host, connector and byte mode are fixed when the job is built. create copies them onto
 * a new completion, and invoke runs the copy with Unit. invokeSuspend looks up the connector in
 * the host's state.delegates and calls onKeyBoardModeChange with the same byte.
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

public final class KeyBoardModeChangeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The mode is a raw byte handed to the delegate unchanged; this class gives it no meaning and
     * does not check it.
     */
    public final byte $keyBoardMode;
    public final CHSesameConnector $this_keyBoardModeChange;
    public final AppDelegateHost this$0;

    public KeyBoardModeChangeJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, byte keyBoardMode, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_keyBoardModeChange = connector;
        this.$keyBoardMode = keyBoardMode;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the completion differs in the copy; the value argument plays no part.
        return new KeyBoardModeChangeJob(this.this$0, this.$this_keyBoardModeChange, this.$keyBoardMode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardModeChangeJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$this_keyBoardModeChange);
        // The callback runs only for a CHSesameTouchProDelegate; a null entry or another delegate
        // type skips it.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            // The connector used as the lookup key is also passed as the first argument, so the
            // delegate learns which device changed mode.
            instance.onKeyBoardModeChange(this.$this_keyBoardModeChange, this.$keyBoardMode);
        }
        return Unit.INSTANCE;
    }
}
