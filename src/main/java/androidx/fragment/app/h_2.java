/*
 * An i_2 whose a() sets the complete flag on the z0_2 operation it was built with.
 */
package androidx.fragment.app;

/**
 * The animation info of one fragment operation.
 */
public final class h_2 extends i_2 {
    public final z0_2 operation;

    public h_2(z0_2 operation) {
        this.operation = operation;
    }

    @Override
    public void a() {
        this.operation.complete = true;
    }
}
