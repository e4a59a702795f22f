package V5;

import java.util.concurrent.CancellationException;

/**
 * A running piece of work that can be cancelled.
 */
public interface c0_2 {
    void b(CancellationException cause);
}
