/*
 * Wraps one call to DelayedBotRefreshKt.delayedBotRefresh as a two-argument suspend lambda that a
 * coroutine builder can start. label records whether that call has begun, so a resume after
 * suspension finishes with Unit instead of calling it again.
 */
package bot2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

/**
 * The coroutine body of the Bot2 screen's delayed refresh: runs delayedBotRefresh on the lambda.
 */
public final class DelayedBotRefresh extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Bot2SettingLambda lambda;
    public int label;

    public DelayedBotRefresh(Bot2SettingLambda lambda, Continuation completion) {
        super(2, completion);
        this.lambda = lambda;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        return new DelayedBotRefresh(this.lambda, completion);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // Each invocation runs on a fresh copy made by create, whose label starts at 0, so one
        // instance can be launched more than once.
        return ((DelayedBotRefresh) create(scope, (Continuation) completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // The first pass sets label to 1 before calling. If the call suspends, the resumed pass
        // skips the branch and returns Unit.
        if (this.label == 0) {
            this.label = 1;
            if (DelayedBotRefreshKt.delayedBotRefresh(this.lambda, this) == suspended) {
                return suspended;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
