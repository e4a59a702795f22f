package androidx.fragment.app;

/**
 * An activity that hosts fragments.
 */
public abstract class J_2 extends FragmentActivity {
}
