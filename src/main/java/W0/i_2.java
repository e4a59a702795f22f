package W0;

import V5.S_2;
import V5.c0_2;

import a1.l_2;
import a1.o_2;

import kotlin.coroutines.EmptyCoroutineContext;

import java.util.concurrent.CancellationException;

/**
 * Tells a listener, on the given dispatcher, whether a work spec's constraints are met.
 */
public final class i_2 {
    /** Hears the constraint state of a work spec. */
    public interface Listener {
        void onConstraintsStateChanged(o_2 spec, c_2 state);
    }

    /** Checks the spec and tells the listener, unless the returned job is cancelled first. */
    public static c0_2 a(final l_2 tracker, final o_2 spec, final S_2 dispatcher, final Listener listener) {
        final boolean[] cancelled = new boolean[1];
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, new Runnable() {
            @Override
            public void run() {
                final c_2 state = tracker.b(spec);
                synchronized (cancelled) {
                    if (cancelled[0]) return;
                }
                listener.onConstraintsStateChanged(spec, state);
            }
        });
        return new c0_2() {
            @Override
            public void b(final CancellationException cause) {
                synchronized (cancelled) {
                    cancelled[0] = true;
                }
            }
        };
    }
}
