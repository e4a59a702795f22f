package androidx.lifecycle;

import V5.w_2;

/**
 * The coroutine scope of a lifecycle owner, cancelled when its lifecycle is destroyed.
 */
public final class S_2 {
    public static w_2 f(LifecycleOwner owner) {
        return new w_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }
}
