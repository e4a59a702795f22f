/*
 * Holds a Runnable, which the static a runs at once on the calling thread.
 */
package T1;

/**
 * A piece of work queued to run later; a runs it.
 */
public final class b {
    public final Runnable work;

    public b(Runnable work) {
        this.work = work;
    }

    public static void a(b task) {
        task.work.run();
    }
}
