/*
 * getId answers at once when preferences hold a REGISTERED entry; otherwise it parks its task in
 * waiting until notifySuccess or notifyFailure drains the list. Either way it then queues a run of
 * InstallationRegistrar on the single daemon thread.
 */
package app.firebase.installations;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import app.tasks.Task;
import app.tasks.TaskCompletionSource;

import core.AppInfo;

import storage.InstallationEntry;
import storage.RegistrationState;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Stand-in for Firebase Installations: no server is asked; the installation id, the refresh
 * token and the auth tokens are made on this device and kept in the app's preferences. Auth
 * tokens hold for an hour.
 */
public final class Registrar {
    public static final Object lock = new Object();
    private static final long TOKEN_SECONDS = 3600L;

    public final AppInfo firebaseApp;
    public final Persistence persistence;
    public final Validator validator = new Validator();
    public final Executor executor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "firebase-installations-executor");
        thread.setDaemon(true);
        return thread;
    });
    private final ArrayList<TaskCompletionSource> waiting = new ArrayList<>();
    private String cachedFid;

    public Registrar(final AppInfo firebaseApp) {
        this.firebaseApp = firebaseApp;
        this.persistence = new Persistence(firebaseApp.applicationContext);
    }

    /** The installation id, once it is registered. */
    public Task getId() {
        final TaskCompletionSource source = new TaskCompletionSource();
        final InstallationEntry entry = this.persistence.readPersisted();
        if (entry.status == RegistrationState.REGISTERED) {
            source.setResult(entry.fid);
            refresh();
            return source.task;
        }
        synchronized (this.waiting) {
            this.waiting.add(source);
        }
        refresh();
        return source.task;
    }

    /** Registers the installation or refreshes its token, on the registrar's executor. */
    public void refresh() {
        this.executor.execute(new InstallationRegistrar(this, 2));
    }

    private static String random(final int bytes) {
        final byte[] b = new byte[bytes];
        new SecureRandom().nextBytes(b);
        return Base64.encodeToString(b, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private static long now() {
        return System.currentTimeMillis() / 1000L;
    }

    /** Registers the installation: a new id when it has none, a refresh token and an auth token. */
    public InstallationEntry register(final InstallationEntry entry) throws InstallationsException {
        // Here the id is 16 random bytes in URL-safe Base64, which come to exactly 22 characters,
        // with no fixed leading bits. Firebase Installations instead builds its 22-character id
        // from a random UUID whose first byte is forced to start with the bits 0111.
        final String fid = entry.fid != null ? entry.fid : random(16).substring(0, 22);
        return new InstallationEntry(fid, RegistrationState.REGISTERED, random(32), random(32), TOKEN_SECONDS, now());
    }

    /** Makes a new auth token for a registered installation. */
    public InstallationEntry generate(final InstallationEntry entry) {
        return new InstallationEntry(entry.fid, RegistrationState.REGISTERED, entry.refreshToken, random(32), TOKEN_SECONDS, now());
    }

    public void saveEntry(final InstallationEntry entry) {
        this.persistence.write(entry);
    }

    public void logTransition(final InstallationEntry before, final InstallationEntry after) {
        if (before.fid != null && !before.fid.equals(after.fid)) {
            android.util.Log.d("Firebase-Installations", "Installation id changed");
        }
    }

    public synchronized void saveToken(final String value) {
        this.cachedFid = value;
    }

    public void notifyFailure(final Exception e) {
        for (final TaskCompletionSource source : drain()) source.trySetException(e);
    }

    public void notifySuccess(final InstallationEntry entry) {
        for (final TaskCompletionSource source : drain()) source.trySetResult(entry.fid);
    }

    private ArrayList<TaskCompletionSource> drain() {
        synchronized (this.waiting) {
            final ArrayList<TaskCompletionSource> all = new ArrayList<>(this.waiting);
            this.waiting.clear();
            return all;
        }
    }

    /** Keeps the installation entry in the app's preferences. */
    public static final class Persistence {
        private final SharedPreferences prefs;

        Persistence(final Context context) {
            this.prefs = context.getSharedPreferences("PersistedInstallation", Context.MODE_PRIVATE);
        }

        public InstallationEntry readPersisted() {
            return new InstallationEntry(this.prefs.getString("Fid", null),
                    RegistrationState.values()[this.prefs.getInt("Status", RegistrationState.UNREGISTERED.ordinal())],
                    this.prefs.getString("RefreshToken", null), this.prefs.getString("AuthToken", null),
                    this.prefs.getLong("ExpiresInSecs", 0L), this.prefs.getLong("TokenCreationEpochInSecs", 0L));
        }

        void write(final InstallationEntry entry) {
            this.prefs.edit().putString("Fid", entry.fid).putInt("Status", entry.status.ordinal())
                    .putString("RefreshToken", entry.refreshToken).putString("AuthToken", entry.authToken)
                    .putLong("ExpiresInSecs", entry.expiresInSecs).putLong("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs).commit();
        }
    }

    /** Tells whether a registered installation needs a new auth token: none, or one that ends within the hour's last five minutes. */
    public static final class Validator {
        public boolean isValid(final InstallationEntry entry) {
            return entry.authToken == null || entry.tokenCreationEpochInSecs + entry.expiresInSecs < now() + 300L;
        }
    }
}
