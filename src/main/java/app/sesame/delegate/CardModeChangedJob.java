package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class CardModeChangedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final byte $mode;
    public final DelegateHost this$0;

    public CardModeChangedJob(final DelegateHost owner, final CHSesameConnector connector, final byte $mode, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$mode = $mode;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CardModeChangedJob(this.this$0, this.$connector, this.$mode, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((CardModeChangedJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        // AppUtils.throwOnFailure sees the resume value before any lookup, so whatever it does
        // happens before a delegate is touched.
        AppUtils.throwOnFailure(value);
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        // Both branches return Unit, so callers cannot tell whether a delegate was notified.
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onCardModeChanged(this.$connector, this.$mode);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
