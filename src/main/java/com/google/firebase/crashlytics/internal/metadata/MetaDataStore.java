/*
 * Writes a session's custom keys as one JSON object into a file under dir/sessionId, creating the
 * folders first. A write failure is logged, not thrown, so callers never see it.
 */
package com.google.firebase.crashlytics.internal.metadata;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Stores a crash session's metadata as files: writeKeyData writes its custom keys, as a JSON
 * object, to "keys" or, for internal keys, "internal-keys" in the session's folder.
 */
public final class MetaDataStore {
    public final File dir;

    public MetaDataStore(File dir) {
        this.dir = dir;
    }

    public void writeKeyData(String sessionId, boolean isInternal, Map<String, String> keys) {
        File sessionDir = new File(this.dir, sessionId);
        // The mkdirs result is ignored. If the folder cannot be made, opening the file throws an
        // IOException, which the catch below handles.
        sessionDir.mkdirs();
        File file = new File(sessionDir, isInternal ? "internal-keys" : "keys");
        // FileOutputStream truncates, so each call replaces the whole file rather than appending.
        // Try-with-resources closes the writer even when the write fails.
        try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(new JSONObject(keys).toString());
        } catch (IOException e) {
            android.util.Log.w("FirebaseCrashlytics", "Error serializing key/value metadata.", e);
        }
    }
}
