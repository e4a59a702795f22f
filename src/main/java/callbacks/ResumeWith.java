/*
 * Completes a FutureBuilder to match a Deferred that has finished. It runs as the Deferred's
 * completion handler and maps its three outcomes onto set, setCancelled and setException.
 */
package callbacks;

import futures.FutureBuilder;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Deferred;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 4: told when a deferred value completes, it completes the builder's future the same way:
 * with the value, with the failure, or cancelled.
 */
public final class ResumeWith implements Function1<Throwable, Unit> {
    public final FutureBuilder builder;
    public final int kind;
    public final Deferred deferred;

    public ResumeWith(FutureBuilder builder, int kind, Deferred deferred) {
        this.builder = builder;
        this.kind = kind;
        this.deferred = deferred;
    }

    @Override
    public Unit invoke(Throwable error) {
        if (error == null) {
            // A null error means the Deferred finished normally, so getCompleted returns its value
            // without blocking.
            this.builder.set(this.deferred.getCompleted());
        } else if (error instanceof CancellationException) {
            this.builder.setCancelled();
        } else {
            this.builder.setException(error);
        }
        return Unit.INSTANCE;
    }
}
