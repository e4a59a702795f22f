package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class FingerDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final String $fingerId;
    public final DelegateHost this$0;

    public FingerDeleteJob(final DelegateHost owner, final CHSesameConnector connector, final String $fingerId, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$fingerId = $fingerId;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new FingerDeleteJob(this.this$0, this.$connector, this.$fingerId, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FingerDeleteJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        // The lookup happens on every run, so the delegate notified is whichever one is mapped to
        // the connector when the coroutine actually executes.
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onFingerDelete(this.$connector, this.$fingerId);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
