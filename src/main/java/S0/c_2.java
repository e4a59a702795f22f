package S0;

/**
 * Told when a worker has run: c(id, reschedule) gives its id and whether it must run again.
 */
public interface c_2 {
    void c(a1.j id, boolean reschedule);
}
