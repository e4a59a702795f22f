/*
 * Ties a session id to the MetaDataStore that writes the session's keys. The nested
 * SerializeableKeysMap keeps one key set per kind, internal or custom, together with the shared
 * state needed to write it in the background.
 */
package com.google.firebase.crashlytics.internal.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A crash session's user metadata: sessionIdentifier is the session id, metaDataStore the store
 * that writes it.
 */
public final class UserMetadata {
    public final String sessionIdentifier;
    public final MetaDataStore metaDataStore;

    public UserMetadata(String sessionId, MetaDataStore store) {
        this.sessionIdentifier = sessionId;
        this.metaDataStore = store;
    }

    /**
     * Custom keys of a crash session that are written to disk in the background: map holds the
     * keys, marked while unwritten; queuedSerializer the pending write; userMetadata the session's
     * metadata; isInternal whether they are the internal keys. UiTaskRunnable kind 9 does the write.
     */
    public static final class SerializeableKeysMap {
        public final boolean isInternal;
        /**
         * The mark starts false. AtomicMarkableReference changes the reference and its mark
         * together atomically, so a key set and its written state cannot drift apart.
         */
        public final AtomicMarkableReference<KeysMap> map = new AtomicMarkableReference<>(new KeysMap(), false);
        /**
         * Starts null, which means no write is pending yet.
         */
        public final AtomicReference<Runnable> queuedSerializer = new AtomicReference<>(null);
        public final UserMetadata userMetadata;

        public SerializeableKeysMap(UserMetadata metadata, boolean isInternal) {
            this.userMetadata = metadata;
            this.isInternal = isInternal;
        }
    }
}
