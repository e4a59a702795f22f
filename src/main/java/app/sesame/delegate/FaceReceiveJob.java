package app.sesame.delegate;

import co.elvotor.sesame.ble.os3.CHSesameTouchFace;
import co.elvotor.sesame.open.device.CHSesameConnector;
import co.elvotor.sesame.open.device.CHSesameTouchProDelegate;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import app.device.util.AppUtils;

import kotlin.Unit;

public final class FaceReceiveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHSesameConnector $connector;
    public final CHSesameTouchFace $face;
    public final DelegateHost this$0;

    public FaceReceiveJob(final DelegateHost owner, final CHSesameConnector connector, final CHSesameTouchFace $face, Continuation continuation) {
        super(2, continuation);
        this.this$0 = owner;
        this.$connector = connector;
        this.$face = $face;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        // The same face reference goes into every copy, so all runs share one CHSesameTouchFace
        // object.
        return new FaceReceiveJob(this.this$0, this.$connector, this.$face, continuation);
    }

    @Override
    public final Object invoke(final Object coroutineScope, final Object continuation) {
        return ((FaceReceiveJob)this.create(coroutineScope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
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
        if (chSesameTouchProDelegate != null) {
            chSesameTouchProDelegate.onFaceReceive(this.$connector, this.$face);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
