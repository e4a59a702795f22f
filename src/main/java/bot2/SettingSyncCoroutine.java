/*
 * Coroutine body, in compiled suspend-lambda form, that cancels the fragment's current refreshJob.
 * When $toLatest is set, it also launches a DelayedBotRefresh carrying this$1 in GlobalScope and
 * stores the new Job back into refreshJob. invoke builds a new instance through create and runs
 * invokeSuspend at once. The body has no suspension point, so each run finishes in one pass.
 */
package bot2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import co.elvotor.app.tabs.devices.ssmbot2.setting.SesameBot2SettingFG;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SettingSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean $toLatest;

    public final SesameBot2SettingFG this$0;

    public final Bot2SettingLambda this$1;

    /**
     * The arity 2 passed to super matches the Function2 shape of scope plus continuation.
     */
    public SettingSyncCoroutine(SesameBot2SettingFG fragment, boolean z, Bot2SettingLambda lambda, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fragment;
        this.$toLatest = z;
        this.this$1 = lambda;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new SettingSyncCoroutine(this.this$0, this.$toLatest, this.this$1, continuation);
    }

    @Override
    public final Object invoke(Object object, Object continuation) {
        // Each invoke gets a new instance that keeps the captured fragment, flag and lambda but is
        // bound to the continuation just given.
        SettingSyncCoroutine coroutine = (SettingSyncCoroutine) create((CoroutineScope) object, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspend = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure Result passed in is rethrown here, before any job is cancelled or started.
        ResultKt.throwOnFailure(object);
        SesameBot2SettingFG fragment = this.this$0;
        Job job = fragment.refreshJob;
        // The earlier job is always cancelled first; when $toLatest is false, refreshJob
        // keeps that old reference and no new job is stored.
        if (job != null) {
            job.cancel(null);
        }
        if (this.$toLatest) {
            // GlobalScope is not tied to the fragment, so this job runs until it finishes or until
            // a later run of this body cancels it through refreshJob.
            fragment.refreshJob = BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelayedBotRefresh(this.this$1, null));
        }
        return Unit.INSTANCE;
    }
}
