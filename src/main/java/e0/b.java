/*
 * Holds one final string that the constructor sets once.
 */
package e0;

/**
 * Names the preferences store of a context: a stays its file name.
 */
public final class b {
    public final String a;

    public b(final String name) {
        this.a = name;
    }
}
