package E5;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * The continuation of a suspending function written as a class.
 */
public abstract class c_2 extends ContinuationImpl implements C5.d_2 {
    public c_2(kotlin.coroutines.Continuation completion) {
        super(completion);
    }
}
