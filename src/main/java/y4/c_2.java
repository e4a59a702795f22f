package y4;

/**
 * Runs tasks after a delay, and takes them back.
 */
public interface c_2 {
    void a(long delayMillis, Runnable runnable);

    void b(Runnable runnable);
}
