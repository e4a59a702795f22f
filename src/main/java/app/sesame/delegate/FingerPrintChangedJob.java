package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class FingerPrintChangedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $fingerId;
    public final String $fingerName;
    public final byte $fingerType;
    public final CHSesameConnector $connector;
    public final DelegateHost this$0;

    /**
     * The fingerprint values are kept exactly as passed; null strings are stored as they are, and
     * what happens with them is up to the delegate.
     */
    public FingerPrintChangedJob(final DelegateHost owner, final CHSesameConnector connector, final String $fingerId, final String $fingerName, final byte $fingerType, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$fingerId = $fingerId;
        this.$fingerName = $fingerName;
        this.$fingerType = $fingerType;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new FingerPrintChangedJob(this.this$0, this.$connector, this.$fingerId, this.$fingerName, this.$fingerType, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FingerPrintChangedJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        AppUtils.throwOnFailure(value);
        // Reading the map at run time means a delegate registered after this job was built still
        // receives the event.
        final Object value2 = this.this$0.delegateMap.delegates.get(this.$connector);
        CHSesameTouchProDelegate chSesameTouchProDelegate;
        if (value2 instanceof CHSesameTouchProDelegate) {
            chSesameTouchProDelegate = (CHSesameTouchProDelegate)value2;
        }
        else {
            chSesameTouchProDelegate = null;
        }
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onFingerPrintChanged(this.$connector, this.$fingerId, this.$fingerName, this.$fingerType);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
