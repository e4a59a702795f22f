/*
 * Base type of a fragment operation's animation; each subclass decides what a() does.
 */
package androidx.fragment.app;

/**
 * The animation of one fragment operation; a() marks its effect complete.
 */
public abstract class i_2 {
    public abstract void a();
}
