package com.google.firebase;

import android.app.ActivityThread;

import core.AppInfo;

/**
 * Stand-in for Firebase core's FirebaseApp: the one default app, bound to the running
 * application (the real one is set up from the app's Firebase configuration at start).
 */
public final class FirebaseApp extends AppInfo {
    private static FirebaseApp instance;

    private FirebaseApp(final android.content.Context context) {
        super(context);
    }

    /** The default app of the running application. */
    public static synchronized FirebaseApp getInstance() {
        final android.app.Application application = ActivityThread.currentApplication();
        // Firebase throws IllegalStateException when the default app was never initialized; this
        // stub creates the app on demand instead.
        if (instance == null || instance.applicationContext != application) {
            instance = new FirebaseApp(application);
        }
        return instance;
    }
}
