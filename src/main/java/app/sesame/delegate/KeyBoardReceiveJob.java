package app.sesame.delegate;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

/**
 * Reports a received keyboard entry (id, code and type byte) to the connector's Touch Pro
 * delegate.
 */
public final class KeyBoardReceiveJob extends E5.h_2 implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final String $keyBoardCode;
    public final String $keyBoardId;
    public final byte $keyBoardType;
    public final AppDelegateHost this$0;

    public KeyBoardReceiveJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, String keyBoardId, String keyBoardCode, byte keyBoardType, C5.d_2 cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$connector = connector;
        this.$keyBoardId = keyBoardId;
        this.$keyBoardCode = keyBoardCode;
        this.$keyBoardType = keyBoardType;
    }

    @Override
    public final C5.d_2 create(Object value, C5.d_2 completion) {
        return new KeyBoardReceiveJob(this.this$0, this.$connector, this.$keyBoardId, this.$keyBoardCode, this.$keyBoardType, completion);
    }

    /**
     * The scope must be a V5.w_2 and the completion a C5.d_2, or these casts throw
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardReceiveJob) create((V5.w_2) scope, (C5.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        H2.h_2.y($result);
        // Looked up when the job runs, not when it was created.
        Object registered = this.this$0.state.delegates.get(this.$connector);
        // Anything other than a CHSesameTouchProDelegate, including no entry, drops the event.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            // All three values are forwarded exactly as captured.
            instance.onKeyBoardReceive(this.$connector, this.$keyBoardId, this.$keyBoardCode, this.$keyBoardType);
        }
        return Unit.INSTANCE;
    }
}
