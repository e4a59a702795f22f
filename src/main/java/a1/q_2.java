package a1;

import java.util.HashMap;

/**
 * The work specs known to the work scheduler, by id.
 */
public final class q_2 {
    private final HashMap<String, o_2> specs = new HashMap<>();

    /** The spec with the id, or null. */
    public synchronized o_2 i(final String id) {
        return this.specs.get(id);
    }

    /** Stores a spec, replacing the one with the same id. */
    public synchronized void a(final o_2 spec) {
        this.specs.put(spec.a, spec);
    }
}
