package lambdas;

import C5.d_2;
import E5.h_2;

import continuations.Completion;

/**
 * Base of the coroutine bodies whose copies are created with a {@link Completion}.
 */
public abstract class SuspendBlock extends h_2 implements Completion {
    public SuspendBlock(int arity, Completion completion) {
        super(arity, completion);
    }

    public abstract Completion create(Object value, Completion completion);

    @Override
    public final d_2 create(Object value, d_2 completion) {
        return create(value, completion instanceof Completion ? (Completion) completion : new h_2.Delegating(completion));
    }
}
