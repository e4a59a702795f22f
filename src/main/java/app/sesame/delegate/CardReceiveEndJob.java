package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class CardReceiveEndJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final DelegateHost this$0;

    public CardReceiveEndJob(final DelegateHost owner, final CHSesameConnector connector, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new CardReceiveEndJob(this.this$0, this.$connector, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((CardReceiveEndJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        // The map is read at run time, not at construction, so a delegate registered or removed in
        // between is what counts.
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onCardReceiveEnd(this.$connector);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
