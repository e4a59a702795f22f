/*
 * Forwards a card-changed event to the touch-pro delegate as a one-shot coroutine body. When run,
 * it looks up the delegate stored for the captured connector in the owner's delegate map. Only if
 * that delegate is a CHSesameTouchProDelegate does it call onCardChanged with the captured card
 * id, name and type. The owner, connector and card values are fixed at construction. create copies
 * them unchanged into each new instance, and the body has no suspension point, so a single
 * invokeSuspend call finishes it.
 */
package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class CardChangedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $cardId;
    public final String $cardName;
    public final byte $cardType;
    public final CHSesameConnector $connector;
    public final DelegateHost this$0;

    public CardChangedJob(final DelegateHost owner, final CHSesameConnector connector, final String $cardId, final String $cardName, final byte $cardType, Continuation continuation) {
        // Arity 2 matches Function2, so the coroutine machinery treats this as a two-argument
        // suspend lambda taking scope and continuation.
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$cardId = $cardId;
        this.$cardName = $cardName;
        this.$cardType = $cardType;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The first argument is not stored; only the continuation differs from this instance.
        return new CardChangedJob(this.this$0, this.$connector, this.$cardId, this.$cardName, this.$cardType, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // Each invocation builds a fresh instance bound to the given continuation and starts it
        // with Unit, so the instance holding the template values is not run itself.
        return ((CardChangedJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        // A connector with no entry, or with a delegate of another type, ends up null below and
        // the event is dropped without error.
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onCardChanged(this.$connector, this.$cardId, this.$cardName, this.$cardType);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
