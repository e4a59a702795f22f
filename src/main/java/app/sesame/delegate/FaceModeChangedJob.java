package app.sesame.delegate;

import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class FaceModeChangedJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final byte $mode;
    public final DelegateHost this$0;

    public FaceModeChangedJob(final DelegateHost owner, final CHSesameConnector connector, final byte $mode, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$mode = $mode;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new FaceModeChangedJob(this.this$0, this.$connector, this.$mode, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        // The coroutine scope argument reaches create, which does not keep it; only the
        // continuation shapes the new instance.
        return ((FaceModeChangedJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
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
        // When no suitable delegate exists, the mode change is discarded and no error is raised.
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onFaceModeChanged(this.$connector, this.$mode);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
