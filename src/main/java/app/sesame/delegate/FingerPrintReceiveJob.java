package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class FingerPrintReceiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $fingerId;
    public final String $fingerName;
    public final byte $fingerType;
    public final CHSesameConnector $connector;
    public final DelegateHost this$0;

    public FingerPrintReceiveJob(final DelegateHost owner, final CHSesameConnector connector, final String $fingerId, final String $fingerName, final byte $fingerType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$fingerId = $fingerId;
        this.$fingerName = $fingerName;
        this.$fingerType = $fingerType;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // All captured values, including the type byte, are copied as-is into the new instance;
        // only the continuation changes.
        return new FingerPrintReceiveJob(this.this$0, this.$connector, this.$fingerId, this.$fingerName, this.$fingerType, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FingerPrintReceiveJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        // The same Unit result on both paths hides whether any delegate received the fingerprint.
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onFingerPrintReceive(this.$connector, this.$fingerId, this.$fingerName, this.$fingerType);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
