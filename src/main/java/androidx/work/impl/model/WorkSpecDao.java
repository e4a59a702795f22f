/*
 * In-memory store of work specs keyed by id; both methods synchronize on the DAO, so lookups and
 * inserts from different threads do not interleave.
 */
package androidx.work.impl.model;

import java.util.HashMap;

/**
 * The work specs known to the work scheduler, by id.
 */
public final class WorkSpecDao {
    private final HashMap<String, WorkSpec> specs = new HashMap<>();

    /** The spec with the id, or null. */
    public synchronized WorkSpec getWorkSpec(final String id) {
        return this.specs.get(id);
    }

    /** Stores a spec, replacing the one with the same id. */
    public synchronized void insertWorkSpec(final WorkSpec spec) {
        // Specs are keyed by id only, so a spec of a newer generation replaces the older one.
        this.specs.put(spec.id, spec);
    }
}
