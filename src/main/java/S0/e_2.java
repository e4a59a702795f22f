package S0;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Keeps the workers running now, by work spec id, and the listeners told when one finishes.
 */
public final class e_2 {
    public static final String l = Logger.tagWithPrefix("Processor");
    public final Object k = new Object();
    public final ArrayList j = new ArrayList();
    public final HashMap<String, Object> workers = new HashMap<>();

    /** Keeps a running worker under its id. */
    public void a(final String workSpecId, final Object worker) {
        synchronized (this.k) {
            this.workers.put(workSpecId, worker);
        }
    }

    /** The running worker of the id, or null. */
    public Object d(final String workSpecId) {
        synchronized (this.k) {
            return this.workers.get(workSpecId);
        }
    }

    /** Forgets the worker of the id and gives it back. */
    public Object b(final String workSpecId) {
        synchronized (this.k) {
            return this.workers.remove(workSpecId);
        }
    }
}
