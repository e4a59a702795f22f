package androidx.lifecycle;

/**
 * A view model that a factory makes.
 */
public abstract class Y_2 extends ViewModel {
}
