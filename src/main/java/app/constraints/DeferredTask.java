/*
 * A zero-argument callback whose action depends on kind, with source and argument cast to the
 * types that kind expects: kind 0 unregisters a ConstraintNotifier from its controller's tracker,
 * and any other kind resolves a preferences file path inside the app's files directory.
 */
package app.constraints;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.work.impl.constraints.trackers.ConstraintTracker;

import android.content.Context;

import java.io.File;

import kotlin.Unit;

public final class DeferredTask extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final Object source;
    public final Object argument;

    public DeferredTask(Object source, int kind, Object argument) {
        super(0);
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                ConstraintController controller = (ConstraintController) source;
                ConstraintTracker tracker = controller.tracker;
                ConstraintNotifier notifier = (ConstraintNotifier) argument;
                // A null tracker throws NullPointerException here, before the lock is taken.
                tracker.getClass();
                synchronized (tracker.lock) {
                    // tracker.stopTracking() runs only when this removal empties the set, all under
                    // tracker.lock. A notifier that was already absent triggers nothing.
                    if (tracker.listeners.remove(notifier) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // A source that is not a Context, or an argument of another type, throws
                // ClassCastException here.
                Context context = (Context) source;
                Intrinsics.checkNotNullExpressionValue(context, "applicationContext");
                e0.b descriptor = (e0.b) argument;
                String name = descriptor.a;
                Intrinsics.checkNotNullParameter(name, "name");
                // With name "settings" the result is filesDir/datastore/settings.preferences_pb;
                // only the File object is built, and nothing is created on disk.
                String concat = Intrinsics.stringPlus(name, ".preferences_pb");
                Intrinsics.checkNotNullParameter(concat, "fileName");
                return new File(context.getApplicationContext().getFilesDir(), Intrinsics.stringPlus("datastore/", concat));
            }
        }
    }
}
