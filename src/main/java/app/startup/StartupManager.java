/*
 * Singleton that finds initializer classes named in a metadata Bundle and runs each one once,
 * dependencies first. discoverInitializers collects every class whose entry holds the marker
 * string and that implements Initializer, then calls initialize on each. initialize builds the
 * instance reflectively and first initializes any dependency not yet built. It then caches the
 * create result in results, so later requests return that result without building again.
 */
package app.startup;

import app.errors.StartupException;
import logging.AppLog;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class StartupManager {
    public static final Object LOCK = new Object();
    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile StartupManager instance;
    public final Context appContext;
    public final HashSet discovered;
    /**
     * Maps each initializer class to the value its create returned; an entry here means that
     * component is finished.
     */
    public final HashMap results;

    public StartupManager(Context context) {
        // Keeping the application context stops the singleton from holding a caller's activity
        // alive.
        this.appContext = context.getApplicationContext();
        this.discovered = new HashSet();
        this.results = new HashMap();
    }

    public static StartupManager getInstance(Context context) {
        // The first caller's context wins; later calls return the same instance whatever context
        // they pass.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public final void discoverInitializers(Bundle metadata) {
        Class<?> clazz;
        String autoId = this.appContext.getString(R.string.auto_initialize);
        if (metadata != null) {
            try {
                // One in-progress set is shared by the whole loop, so cycle detection covers every
                // discovered initializer.
                HashSet providers = new HashSet();
                // metadata entries whose value is the marker string name initializer classes
                for (String key : metadata.keySet()) {
                    // getString with a null default yields null for non-string values, so such
                    // keys are skipped; a listed name with no class ends in StartupException.
                    if (autoId.equals(metadata.getString(key, null))) {
                        clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.discovered.add(clazz);
                        }
                    }
                }
                Iterator it = this.discovered.iterator();
                while (it.hasNext()) {
                    initialize((Class) it.next(), providers);
                }
            } catch (ClassNotFoundException e) {
                throw new StartupException(e);
            }
        }
    }

    public final Object initialize(Class component, HashSet state) {
        boolean tracingEnabled = AppLog.isDebug();
        try {
            if (tracingEnabled) {
                Trace.beginSection(component.getSimpleName());
            }
            // state holds the components still being initialized, so meeting one again means a cycle
            if (state.contains(component)) {
                throw new IllegalStateException("Cannot initialize " + component.getName() + ". Cycle detected.");
            } else if (this.results.containsKey(component)) {
                // Components built earlier, including those reached as dependencies, return their
                // cached result without a second create.
                return this.results.get(component);
            } else {
                state.add(component);
                try {
                    // Needs an accessible no-argument constructor; any failure in construction,
                    // dependencies or create, including a nested cycle error, is wrapped in
                    // StartupException.
                    Initializer<?> initializer = (Initializer) component.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (Class<? extends Initializer<?>> dependency : dependencies) {
                            if (!this.results.containsKey(dependency)) {
                                initialize(dependency, state);
                            }
                        }
                    }
                    // Example: if A depends on B, initialize(A) puts A in state, builds and caches
                    // B, then calls A.create, removes A and caches it; a B that depended on A
                    // would find A in state and throw.
                    Object result = initializer.create(this.appContext);
                    state.remove(component);
                    this.results.put(component, result);
                    return result;
                } catch (Throwable e) {
                    throw new StartupException(e);
                }
            }
        } finally {
            Trace.endSection();
        }
    }
}
