package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class CardReceiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $cardId;
    public final String $cardName;
    public final byte $cardType;
    public final CHSesameConnector $connector;
    public final DelegateHost this$0;

    public CardReceiveJob(final DelegateHost owner, final CHSesameConnector connector, final String $cardId, final String $cardName, final byte $cardType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$cardId = $cardId;
        this.$cardName = $cardName;
        this.$cardType = $cardType;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CardReceiveJob(this.this$0, this.$connector, this.$cardId, this.$cardName, this.$cardType, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // A new instance per call keeps each run tied to its own continuation while sharing the
        // same captured card values.
        return ((CardReceiveJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        // The lookup key is the connector object itself, so the map must hold an entry under that
        // same connector for the event to reach anyone.
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onCardReceive(this.$connector, this.$cardId, this.$cardName, this.$cardType);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
