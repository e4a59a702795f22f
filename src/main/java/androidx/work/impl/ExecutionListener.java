/*
 * Callback contract for the end of a worker's run; the id carries the generation, so runs of
 * different generations of one spec are told apart.
 */
package androidx.work.impl;

import androidx.work.impl.model.WorkGenerationalId;

/**
 * Told when a worker has run: onExecuted(id, needsReschedule) gives its id and whether it must run again.
 */
public interface ExecutionListener {
    void onExecuted(WorkGenerationalId id, boolean needsReschedule);
}
