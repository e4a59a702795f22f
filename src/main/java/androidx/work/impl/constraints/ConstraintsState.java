/*
 * Result of a constraints check: either the single ConstraintsMet or a ConstraintsNotMet carrying
 * a stop reason code.
 */
package androidx.work.impl.constraints;

/**
 * Whether a piece of work's constraints are met.
 */
public abstract class ConstraintsState {
    /**
     * The constraints are met.
     */
    public static final class ConstraintsMet extends ConstraintsState {
        /**
         * The private constructor makes INSTANCE the only met value, so callers can compare
         * against it with ==.
         */
        public static final ConstraintsMet INSTANCE = new ConstraintsMet();

        private ConstraintsMet() {
        }
    }

    /**
     * The constraints are not met, for the given stop reason.
     */
    public static final class ConstraintsNotMet extends ConstraintsState {
        public final int reason;

        public ConstraintsNotMet(final int reason) {
            this.reason = reason;
        }

        @Override
        public boolean equals(final Object other) {
            // Two not-met states are equal when their reasons match, and hashCode returns the
            // reason itself, so equal values hash alike.
            return other instanceof ConstraintsNotMet && ((ConstraintsNotMet) other).reason == this.reason;
        }

        @Override
        public int hashCode() {
            return this.reason;
        }
    }
}
