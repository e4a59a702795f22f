package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import continuations.Completion;

import lambdas.SuspendBlock;

import functions.BiFunction;

import app.device.util.AppUtils;

import kotlin.Unit;

/**
 * Coroutine block that reports a deleted finger id to the Touch Pro delegate for $connector.
 */
public final class FingerDeleteJob extends SuspendBlock implements BiFunction {
    public final CHSesameConnector $connector;
    public final String $fingerId;
    public final DelegateHost this$0;

    public FingerDeleteJob(final DelegateHost owner, final CHSesameConnector connector, final String $fingerId, Completion continuation) {
        // Arity 2 matches invoke(scope, continuation).
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$fingerId = $fingerId;
    }

    @Override
    public final Completion create(final Object o, final Completion continuation) {
        // A fresh instance per run keeps continuations apart, and the first argument is unused.
        return new FingerDeleteJob(this.this$0, this.$connector, this.$fingerId, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FingerDeleteJob)this.create(coroutineScope, (Completion)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        // The map is read when the block runs, not at construction.
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        // A missing or other-typed delegate means the delete event is dropped, and Unit is still
        // returned.
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onFingerDelete(this.$connector, this.$fingerId);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
