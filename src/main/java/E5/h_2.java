package E5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import C5.d_2;

/**
 * Base of the coroutine bodies written as classes: a suspend lambda whose subclasses create
 * their copies with a {@link d_2} continuation.
 */
public abstract class h_2 extends SuspendLambda implements d_2 {
    public h_2(int arity, d_2 completion) {
        super(arity, completion);
    }

    public abstract d_2 create(Object value, d_2 completion);

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, completion instanceof d_2 ? (d_2) completion : new Delegating(completion));
    }

    /**
     * Hands a coroutine's own continuation on as a {@link d_2}.
     */
    public static final class Delegating implements continuations.Completion {
        final Continuation delegate;

        public Delegating(Continuation delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return this.delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            this.delegate.resumeWith(result);
        }
    }
}
