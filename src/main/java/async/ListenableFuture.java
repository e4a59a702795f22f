package async;

import java.util.concurrent.Future;

/**
 * A future whose completion can be waited for and read.
 */
public interface ListenableFuture<V> extends Future<V> {
}
