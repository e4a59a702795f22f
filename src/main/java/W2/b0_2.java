package W2;

import W3.d_2;

import a4.c_2;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Custom keys of a crash session that are written to disk in the background: b holds the keys,
 * marked while unwritten; c the pending write; d the session's metadata; a whether they are the
 * internal keys. UiTaskRunnable kind 9 does the write.
 */
public final class b0_2 {
    public final boolean a;
    public final AtomicMarkableReference<d_2> b = new AtomicMarkableReference<>(new d_2(), false);
    public final AtomicReference<Runnable> c = new AtomicReference<>(null);
    public final c_2 d;

    public b0_2(c_2 metadata, boolean isInternal) {
        this.d = metadata;
        this.a = isInternal;
    }
}
