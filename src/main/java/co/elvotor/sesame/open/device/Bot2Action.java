/*
 * A Bot 2 script step pairs a Type with a time byte; lists of these make up the scripts that
 * CHSesameBot2.setScript writes and getScript returns. Type.of turns a byte back into its Type.
 */
package co.elvotor.sesame.open.device;

/** One step of a Bot 2 script: what the arm does and for how long (tenths of a second). */
public final class Bot2Action {
    /** What the arm does in a step. */
    public enum Type {
        stop((byte) 0),
        forward((byte) 1),
        hold((byte) 2),
        backward((byte) 3);

        private final byte value;

        Type(byte value) {
            this.value = value;
        }

        public byte getValue_w2LRezQ() {
            return this.value;
        }

        /**
         * Linear search over values(). A byte with no Type, such as 9, yields stop rather than
         * null, so callers never receive null here.
         */
        public static Type of(byte value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return stop;
        }
    }

    private final Type action;
    /**
     * Held as a signed Java byte: 200 tenths is stored as (byte) 200, and getTime_w2LRezQ returns
     * it as -56 with the bits unchanged.
     */
    private final byte time;

    public Bot2Action(Type action, byte time) {
        this.action = action;
        this.time = time;
    }

    public Type getAction() {
        return this.action;
    }

    public byte getTime_w2LRezQ() {
        return this.time;
    }
}
