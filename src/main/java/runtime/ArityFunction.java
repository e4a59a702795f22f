package runtime;

/**
 * Base of the function objects, keeping their arity.
 */
public abstract class ArityFunction extends kotlin.jvm.internal.Lambda<Object> {
    public ArityFunction(int arity) {
        super(arity);
    }
}
