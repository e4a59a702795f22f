package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.FirebaseApp;

import app.tasks.ListenerHub;

import measurement.BackgroundSync;

import java.security.SecureRandom;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for Firebase Cloud Messaging: no Google server is asked; the push token is made on this
 * device the first time it is needed and kept in the messaging store until the store is cleared.
 */
public final class FirebaseMessaging {
    /** The token store: preferences "com.google.android.gms.appid". */
    public static ListenerHub k;
    private static FirebaseMessaging instance;
    private static final ScheduledExecutorService syncExecutor = new ScheduledThreadPoolExecutor(1, daemon("Firebase-Messaging-Topics-Io"));

    public final FirebaseApp app;
    /** The application context. */
    public final Context b_2;
    /** The executor the token is fetched on. */
    public final Executor f;

    private FirebaseMessaging(final FirebaseApp app) {
        this.app = app;
        this.b_2 = app.applicationContext;
        this.f = new ScheduledThreadPoolExecutor(1, daemon("Firebase-Messaging-Init"));
    }

    private static ThreadFactory daemon(final String name) {
        return new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                final Thread thread = new Thread(runnable, name);
                thread.setDaemon(true);
                return thread;
            }
        };
    }

    public static synchronized FirebaseMessaging getInstance(final FirebaseApp app) {
        if (instance == null || instance.app != app) {
            k = new ListenerHub(app.applicationContext);
            instance = new FirebaseMessaging(app);
        }
        return instance;
    }

    /**
     * The push token, made and stored when the store has none. Blocks; call it off the main
     * thread.
     */
    public String a() {
        final String key = "|T|" + this.b_2.getPackageName() + "|*";
        synchronized (k) {
            final SharedPreferences store = (SharedPreferences) k.target;
            String token = store.getString(key, null);
            if (token == null) {
                final byte[] bytes = new byte[24];
                new SecureRandom().nextBytes(bytes);
                final StringBuilder sb = new StringBuilder();
                for (final byte b : bytes) sb.append(String.format("%02x", b));
                token = sb.toString();
                store.edit().putString(key, token).commit();
            }
            return token;
        }
    }

    /** Runs the sync task after the given delay in seconds. */
    public static void b(final BackgroundSync task, final long delaySeconds) {
        syncExecutor.schedule(task, delaySeconds, TimeUnit.SECONDS);
    }
}
