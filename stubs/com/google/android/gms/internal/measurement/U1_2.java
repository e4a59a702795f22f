package com.google.android.gms.internal.measurement;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

/**
 * Stand-in for the installations' lock across processes: a lock on a file in the app's files
 * directory, held until q().
 */
public final class U1_2 {
    public final FileChannel channel;
    public final FileLock lock;

    private U1_2(final FileChannel channel, final FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }

    /** Takes the lock, waiting for other processes; null when the lock file cannot be used. */
    public static U1_2 a(final Context context) {
        FileChannel channel = null;
        try {
            // The lock file's name is fixed here, while the Firebase installations lock takes the
            // name as an argument.
            channel = new RandomAccessFile(new File(context.getFilesDir(), "generatefid.lock"), "rw").getChannel();
            return new U1_2(channel, channel.lock());
        } catch (IOException | Error e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    /** Releases the lock. */
    public void q() {
        try {
            this.lock.release();
            this.channel.close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }
}
