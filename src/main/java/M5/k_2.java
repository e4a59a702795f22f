package M5;

/**
 * Base of the function objects, keeping their arity.
 */
public abstract class k_2 extends kotlin.jvm.internal.Lambda<Object> {
    public k_2(int arity) {
        super(arity);
    }
}
