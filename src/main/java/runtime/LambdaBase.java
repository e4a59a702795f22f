package runtime;

/**
 * Base of the function objects, keeping their arity.
 */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda<Object> {
    public LambdaBase(final int arity) {
        super(arity);
    }
}
