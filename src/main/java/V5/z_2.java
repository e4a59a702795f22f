package V5;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Starting coroutines.
 */
public final class z_2 {
    /**
     * Launches block in scope, in the given context or the scope's own when it is null.
     */
    public static Z_2 o(w_2 scope, CoroutineContext context, Function2 block, int defaults) {
        return new Z_2(BuildersKt.launch(scope, context == null ? EmptyCoroutineContext.INSTANCE : context, CoroutineStart.DEFAULT, block));
    }

    /**
     * A scope of its own over the given context.
     */
    public static w_2 a(CoroutineContext context) {
        return new w_2(CoroutineScopeKt.CoroutineScope(context));
    }
}
