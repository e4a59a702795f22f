package worker;

/**
 * The log tag of the constraint tracking worker.
 */
public final class WorkerLog {
    public static final String tag = R0.t_2.f("ConstraintTrkngWrkr");
}
