/*
 * Wraps one WorkGenerationalId in field a, fixed at construction, which the queue reads to stop
 * that work.
 */
package tokens;

import androidx.work.impl.model.WorkGenerationalId;

/**
 * Marks one start of a piece of work, so that the same start can be stopped.
 */
public final class Token {
    public final WorkGenerationalId a;

    public Token(final WorkGenerationalId id) {
        this.a = id;
    }
}
