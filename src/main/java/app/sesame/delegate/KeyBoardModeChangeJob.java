package app.sesame.delegate;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

/**
 * Reports a keyboard mode byte for the connector to its Touch Pro delegate.
 */
public final class KeyBoardModeChangeJob extends E5.h_2 implements Function2<Object, Object, Object> {
    public final byte $keyBoardMode;
    public final CHSesameConnector $this_keyBoardModeChange;
    public final AppDelegateHost this$0;

    public KeyBoardModeChangeJob(AppDelegateHost appDelegateHost, CHSesameConnector connector, byte keyBoardMode, C5.d_2 cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_keyBoardModeChange = connector;
        this.$keyBoardMode = keyBoardMode;
    }

    /**
     * Copies the host, connector and mode into a new job with the given completion.
     */
    @Override
    public final C5.d_2 create(Object value, C5.d_2 completion) {
        return new KeyBoardModeChangeJob(this.this$0, this.$this_keyBoardModeChange, this.$keyBoardMode, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((KeyBoardModeChangeJob) create((V5.w_2) scope, (C5.d_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        H2.h_2.y($result);
        // The delegate is read at run time, so it can differ from the one present at scheduling.
        Object registered = this.this$0.state.delegates.get(this.$this_keyBoardModeChange);
        // A wrong type or an absent entry means no callback and no error.
        CHSesameTouchProDelegate instance = registered instanceof CHSesameTouchProDelegate ? (CHSesameTouchProDelegate) registered : null;
        if (instance != null) {
            // The mode byte is handed on as-is, with no range check here.
            instance.onKeyBoardModeChange(this.$this_keyBoardModeChange, this.$keyBoardMode);
        }
        return Unit.INSTANCE;
    }
}
