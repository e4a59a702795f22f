/*
 * Carries one fragment operation's completion flag, which h_2.a() sets to true.
 */
package androidx.fragment.app;

/**
 * One fragment operation run by a container's controller.
 */
public final class z0_2 {
    public boolean complete;
}
