/*
 * Computes the tag once, when the class is initialised.
 */
package worker;

import androidx.work.Logger;

/**
 * The log tag of the constraint tracking worker.
 */
public final class WorkerLog {
    public static final String tag = Logger.tagWithPrefix("ConstraintTrkngWrkr");
}
