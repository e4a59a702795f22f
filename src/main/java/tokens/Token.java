package tokens;

import a1.j;

/**
 * Marks one start of a piece of work, so that the same start can be stopped.
 */
public final class Token {
    public final j a;

    public Token(final j id) {
        this.a = id;
    }
}
