package e1;

/**
 * The log tag of the constraint tracking worker.
 */
public final class a_2 {
    public static final String a = worker.WorkerLog.tag;
}
