package androidx.fragment.app;

/**
 * Base of the app's fragments.
 */
public abstract class E_2 extends Fragment {
}
