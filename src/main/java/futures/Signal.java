/*
 * A CompletableFuture with set and setException as other names for complete and
 * completeExceptionally. Each returns true only for the call that actually completes the future.
 */
package futures;

import java.util.concurrent.CompletableFuture;

/**
 * A future that is completed from outside: set gives it a value, setException a failure.
 */
public final class Signal extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable error) {
        return completeExceptionally(error);
    }
}
