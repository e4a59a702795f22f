package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class CardDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $cardId;
    public final CHSesameConnector $connector;
    public final DelegateHost this$0;

    public CardDeleteJob(final DelegateHost owner, final CHSesameConnector connector, final String $cardId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$cardId = $cardId;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CardDeleteJob(this.this$0, this.$connector, this.$cardId, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((CardDeleteJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        // No entry, or an entry of another delegate type, makes the cast below fail softly to
        // null, and nothing is called.
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onCardDelete(this.$connector, this.$cardId);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
