/*
 * Extends the raw Future type, so get returns Object and callers must cast it.
 */
package work;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A future that tells listeners when it completes: a(listener, executor) runs listener on
 * executor then, or at once when it is already done.
 */
public interface WorkResult extends Future {
    void a(Runnable listener, Executor executor);
}
