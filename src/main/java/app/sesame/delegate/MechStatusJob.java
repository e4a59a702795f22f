/*
 * Forwards a mechanical status update for any CHDevices to its registered status delegate, run as
 * a coroutine body. The host and device are captured when the job is built. create rebinds them to
 * a new completion, and invoke runs that copy with Unit. invokeSuspend looks up the device in the
 * host's state.delegates and calls onMechStatus only when the entry is a CHDeviceStatusDelegate.
 */
package app.sesame.delegate;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import co.elvotor.sesame.open.device.CHDeviceStatusDelegate;
import co.elvotor.sesame.open.device.CHDevices;

public final class MechStatusJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CHDevices $this_mechStatus;
    public final AppDelegateHost this$0;

    public MechStatusJob(AppDelegateHost appDelegateHost, CHDevices device, Continuation cont) {
        super(2, cont);
        this.this$0 = appDelegateHost;
        this.$this_mechStatus = device;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the completion changes in the copy; the value argument is unused.
        return new MechStatusJob(this.this$0, this.$this_mechStatus, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MechStatusJob) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // This rethrows if the job is resumed with a failed Result; otherwise it does nothing.
        ResultKt.throwOnFailure($result);
        Object registered = this.this$0.state.delegates.get(this.$this_mechStatus);
        // Here the check is for CHDeviceStatusDelegate, not a device-specific delegate; a null
        // entry or any other type drops the update.
        CHDeviceStatusDelegate instance = registered instanceof CHDeviceStatusDelegate ? (CHDeviceStatusDelegate) registered : null;
        if (instance != null) {
            instance.onMechStatus(this.$this_mechStatus);
        }
        return Unit.INSTANCE;
    }
}
