/*
 * Static helpers and a small lifecycle base for a device app, covering status and GATT code text,
 * Parcel field writing, stream reading, duration encoding, NFC tag writing, Room-style cursor
 * column lookup, future bridging and guarded Fragment navigation. The Parcel writers share one
 * framing scheme: beginHeader writes a tag and a length placeholder, the payload follows, and
 * finishHeader goes back to fill in the real length, so those two must be called in pairs around
 * each payload. The static fields are lazily filled caches for reflection and for the dynamite
 * class loader, and later calls reuse what earlier calls stored.
 */
package app.device.util;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Deferred;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.nfc.tech.NdefFormatable;
import android.nfc.tech.NfcA;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import co.elvotor.sesame.open.device.CHDevices;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import format.TextFormat;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.device.list.DeviceListAdapter;
import app.drawing.ViewFinder;
import app.util.CommonHelpers;
import androidx.navigation.fragment.NavHostFragment;

import async.ListenableFuture;
import kotlin.jvm.internal.Intrinsics;
import time.Duration;
import time.DurationLimits;
import time.DurationUnit;
import logging.AppLog;
import background.KeyUploadRecord;
import background.NamedThreadFactory;
import state.StateHolder;
import java.io.InputStream;
import result.FailureResult;
import callbacks.ResumeWith;
import futures.FutureBuilder;
import futures.FutureImpl;
import futures.Signal;
import preconditions.Preconditions;

/**
 * Subclasses must supply onStart and onStop; onReset and shouldRetry have defaults that do nothing
 * and decline to retry, so a subclass overrides them only when it needs reset or retry behaviour.
 */
public abstract class AppUtils {
    /**
     * Cached reflective handle to CompoundButton's drawable field, used by getButtonDrawable below
     * API 23; it is set back to null if reading through it fails.
     */
    public static Field buttonDrawableField;
    /**
     * Set once the field lookup has been tried, so a failed lookup is not repeated on later calls.
     */
    public static boolean buttonDrawableFieldChecked;
    /**
     * Thread found or started by getDynamiteClassLoader; it stays null when enumeration fails, so
     * the next call searches again.
     */
    public static Thread dynamiteThread = null;
    /**
     * Cached result of getDynamiteClassLoader; once non-null it is returned without touching
     * threads.
     */
    public static ClassLoader dynamiteClassLoader = null;

    public abstract void onStart();

    public abstract void onStop();

    public void onReset() {}
    public boolean shouldRetry() {
        return false;
    }

    public static String describeStatus(int status) {
        // Only bits 8–11 choose the describer, so 0x1A3 masks to 0x100 and goes to AppLog, while a
        // value with two of those bits set, such as 0x300, falls to the UNKNOWN text.
        int major = status & 0xF00;
        switch (major) {
            case 0x100: return AppLog.describeCode(status);
            case 0x200: return KeyUploadRecord.describeStatus512(status);
            case 0x400: return KeyUploadRecord.describeStatus1024(status);
            case 0x800: return KeyUploadRecord.describeStatus2048(status);
            default:    return CommonHelpers.concatIntString("UNKNOWN (", status, ")");
        }
    }
    // Alternates characters of both strings, starting with the first one.
    public static String interleaveStrings(String evenChars, String oddChars) {
        // The first string must be as long as the second or exactly one longer, so "ace" and "bd"
        // give "abcde" while "ab" and "cde" throw.
        int lengthDiff = evenChars.length() - oddChars.length();
        if (lengthDiff < 0 || lengthDiff > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }

        // The exact output length is known in advance, so the builder never has to grow.
        StringBuilder sb = new StringBuilder(evenChars.length() + oddChars.length());
        for (int i = 0; i < evenChars.length(); i++) {
            sb.append(evenChars.charAt(i));
            // The second string may be one character short, so its last index is checked before
            // use.
            if (oddChars.length() > i) {
                sb.append(oddChars.charAt(i));
            }
        }
        return sb.toString();
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // These intrinsic sizes set the output size in both branches; for non-bitmap drawables
        // they must be positive or Bitmap.createBitmap rejects them.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap;

        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;

            if (bitmapDrawable.getBitmap() == null) {
                throw new IllegalArgumentException("bitmap is null");
            }
            // When the sizes already match, the drawable's own Bitmap instance is returned, so
            // callers share it with the drawable rather than getting a copy.
            if (width == bitmapDrawable.getBitmap().getWidth()
                    && height == bitmapDrawable.getBitmap().getHeight()) {
                bitmap = bitmapDrawable.getBitmap();
            } else {
                // A mismatch, for example a density-scaled drawable, yields a new filtered bitmap
                // at the intrinsic size.
                bitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), width, height, true);
            }
        } else {
            // The current bounds are saved because drawing at full intrinsic size requires
            // changing them, and the drawable may still be shown elsewhere.
            Rect oldBounds = drawable.getBounds();
            int left = oldBounds.left;
            int top = oldBounds.top;
            int right = oldBounds.right;
            int bottom = oldBounds.bottom;

            bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
            );

            //設置繪製範圍
            drawable.setBounds(0, 0, width, height);
            // The drawable renders into the new ARGB_8888 bitmap through this canvas.
            Canvas canvas = new Canvas(bitmap);
            drawable.draw(canvas);

            // Restoring the saved bounds keeps any view that still uses this drawable laid out as
            // before.
            drawable.setBounds(left, top, right, bottom);
        }

        return bitmap;
    }

    /**
     * Reads the stream to its end into a list of growing chunks and joins them once, so no single
     * array is repeatedly copied while the total size is unknown.
     */
    public static byte[] readAllBytes(InputStream source) throws IOException {
        final int BUFFER_SIZE = 8192;

        // Create a buffer list
        ArrayDeque<byte[]> bufs = new ArrayDeque<>(20);

        // Read the data into buffers;
        int totalRead = 0;
        // Integer.highestOneBit(0) is 0, so this works out to max(128, 0) = 128 and the first
        // chunk is 128 bytes.
        int wantBufSz = Math.min(BUFFER_SIZE, Math.max(128, Integer.highestOneBit(0) * 2));
        // The loop stops once MAX_ARRAY_LEN bytes are read, even if the stream still has data.
        while (totalRead < MAX_ARRAY_LEN) {
            int remaining = MAX_ARRAY_LEN - totalRead;
            // The last chunk is shortened to the space left, so the total never passes
            // MAX_ARRAY_LEN.
            byte[] buf = new byte[Math.min(wantBufSz, remaining)];
            bufs.add(buf);
            int off = 0;
            while (off < buf.length) {
                int read = source.read(buf, off, buf.length - off);
                // End of stream can come in mid-chunk; joinChunks copies only totalRead bytes, so
                // the unfilled tail and any empty trailing chunk are dropped.
                if (read == -1) {
                    // Read to the end of the source -- merge the chunks and return.
                    return joinChunks(bufs, totalRead);
                }
                off += read;
                totalRead += read;
            }

            // Grow a buffer if necessary.
            long nextBufSz = wantBufSz * (long) (wantBufSz < 4096 ? 4 : 2);
            // Chunks grow fourfold below 4096 and twofold after, so the sizes run 128, 512, 2048,
            // 8192, 16384 and so on, with the long product capped at Integer.MAX_VALUE.
            wantBufSz = nextBufSz > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) (long) nextBufSz;
        }

        // Check if the source is exhausted.
        if (source.read() != -1) {
            // One extra byte means the data cannot fit within MAX_ARRAY_LEN, so this throws
            // instead of returning a silently truncated result.
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }

        return joinChunks(bufs, MAX_ARRAY_LEN);
    }
    /**
     * Upper bound on bytes readAllBytes collects before it probes for more input.
     */
    private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;
    /**
     * Expects every chunk but the last to be completely filled, in read order, and totalLen to
     * count only real data; chunks are removed from the deque as they are consumed.
     */
    public static byte[] joinChunks(ArrayDeque<byte[]> bufs, int totalLen) {
        if (bufs.isEmpty()) {
            return new byte[0];
        }
        byte[] first = bufs.remove();
        // When everything fits in the first chunk exactly, it is returned with no copy.
        if (first.length == totalLen) {
            return first;
        }

        int remaining = totalLen - first.length;
        // copyOf both allocates the result at its final size and places the first chunk at its
        // start.
        byte[] result = Arrays.copyOf(first, totalLen);
        int offset = first.length;
        while (remaining > 0) {
            byte[] buf = bufs.remove();
            // Only the last chunk is partly filled, so the final copy is cut to the bytes that
            // remain.
            int bytesToCopy = Math.min(remaining, buf.length);
            System.arraycopy(buf, 0, result, offset, bytesToCopy);
            offset += bytesToCopy;
            remaining -= bytesToCopy;
        }
        return result;
    }


    // Encodes the value as a raw duration: nanoseconds shifted left, or clamped milliseconds with the low bit set.
    public static final long durationOfInt(int $this$toDuration, DurationUnit unit) {
        // The low bit tags the encoding: 0 means nanoseconds in the upper bits, 1 means
        // milliseconds; for example, 3 seconds gives 3,000,000,000 ns shifted left, which is
        // 6,000,000,000 with the low bit clear.
        long delta;
        long rawValue;
        Intrinsics.checkNotNullParameter(unit, "unit");

        // Units up to SECONDS cannot overflow the nanosecond range for any int, so they are
        // converted directly.
        if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
            rawValue = AppLog.convert($this$toDuration, unit, DurationUnit.NANOSECONDS) << 1;
            int durationMarker = Duration.initMarker;
            int limitsMarker = DurationLimits.initMarker;
        } else {
            delta = (long)$this$toDuration;
            DurationUnit targetUnit = DurationUnit.NANOSECONDS;
            // Converts the nanosecond limit into the given unit so the range check below can
            // compare in that unit.
            long maxNsInUnit = AppLog.convert(4611686018426999999L, targetUnit, unit);
            // Values inside the limit still fit as nanoseconds; larger ones, such as many days'
            // worth at high magnitude, move to the millisecond form.
            if (-maxNsInUnit <= delta ? delta <= maxNsInUnit : false) {
                rawValue = AppLog.convert(delta, unit, targetUnit) << 1;
                int durationMarker = Duration.initMarker;
                int limitsMarker = DurationLimits.initMarker;
            } else {
                DurationUnit tagType = DurationUnit.MILLISECONDS;
                Intrinsics.checkNotNullParameter(tagType, "targetUnit");
                long tm = tagType.getTimeUnit$kotlin_stdlib().convert(delta, unit.getTimeUnit$kotlin_stdlib());
                // Milliseconds are clamped to ±4611686018427387903, which is 2^62−1, so shifting
                // left one bit still fits in a long.
                long delta1 = tm < -4611686018427387903L ? -4611686018427387903L : (tm > 4611686018427387903L ? 4611686018427387903L : tm);
                // Adding 1 sets the low tag bit marking the millisecond form.
                rawValue = (delta1 << 1) + 1L;
                int durationMarker = Duration.initMarker;
                int limitsMarker = DurationLimits.initMarker;
            }
        }
        return rawValue;
    }
    /**
     * A null bundle writes nothing at all, not even a header, so a reader sees the field as
     * absent; the other nullable writers below follow the same rule.
     */
    public static void writeBundle(Parcel parcel, int i, Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // The bundle is framed by beginHeader and finishHeader so a reader can skip it by its
        // length.
        int start = beginHeader(parcel, i);
        parcel.writeBundle(bundle);
        finishHeader(parcel, start);
    }

    /**
     * A float has a fixed size, so its 4-byte length goes into the tag word and no placeholder or
     * patching is needed.
     */
    public static void writeFloat(Parcel parcel, int i, Float f) {
        if (f == null) {
            return;
        }
        writeHeaderPrefix(parcel, i, 4);
        parcel.writeFloat(f);
    }
    /**
     * Writes the binder as a strong reference inside a length-framed field.
     */
    public static void writeBinder(Parcel parcel, int i, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        int start = beginHeader(parcel, i);
        parcel.writeStrongBinder(iBinder);
        finishHeader(parcel, start);
    }

    /**
     * i is the field tag and i2 is the flags value handed to the parcelable's own writeToParcel.
     */
    public static void writeParcelable(Parcel parcel, int i, Parcelable parcelable, int i2) {
        if (parcelable == null) {
            return;
        }
        int start = beginHeader(parcel, i);
        parcelable.writeToParcel(parcel, i2);
        finishHeader(parcel, start);
    }

    /**
     * The string is length-framed like the bundle so readers can skip it.
     */
    public static void writeString(Parcel parcel, int i, String str) {
        if (str == null) {
            return;
        }
        int start = beginHeader(parcel, i);
        parcel.writeString(str);
        finishHeader(parcel, start);
    }
    /**
     * Layout: element count, then per element either 0 for null or a byte length followed by that
     * element's data.
     */
    public static void writeParcelableArray(Parcel parcel, int i, Parcelable[] parcelableArr, int i2) {
        if (parcelableArr == null) {
            return;
        }
        int start = beginHeader(parcel, i);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (Parcelable parcelable : parcelableArr) {
            if (parcelable == null) {
                // A single 0 int stands for a null element, with no data after it.
                parcel.writeInt(0);
            } else {
                int startPos = parcel.dataPosition();
                // The 1 is a placeholder occupying the length slot; after the element is written
                // the code seeks back to startPos and overwrites it with the measured size.
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, i2);
                int contentEnd = parcel.dataPosition();
                parcel.setDataPosition(startPos);
                parcel.writeInt(contentEnd - contentStart);
                // Returning to contentEnd puts the next element after this one's data instead of
                // over it.
                parcel.setDataPosition(contentEnd);
            }
        }
        finishHeader(parcel, start);
    }

    /**
     * Same layout as writeParcelableArray, but elements come from a list cast to Parcelable and
     * are written with flags 0; a non-Parcelable element throws ClassCastException.
     */
    public static void writeParcelableList(Parcel parcel, int i, List list) {
        if (list == null) {
            return;
        }
        int start = beginHeader(parcel, i);
        int size = list.size();
        parcel.writeInt(size);
        for (int i2 = 0; i2 < size; i2++) {
            Parcelable parcelable = (Parcelable) list.get(i2);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int startPos = parcel.dataPosition();
                parcel.writeInt(1);
                int contentStart = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int contentEnd = parcel.dataPosition();
                parcel.setDataPosition(startPos);
                parcel.writeInt(contentEnd - contentStart);
                parcel.setDataPosition(contentEnd);
            }
        }
        finishHeader(parcel, start);
    }

    // Writes the field header with a placeholder length and returns the position after it.
    public static int beginHeader(Parcel parcel, int i) {
        // The tag sits in the low 16 bits with all high bits set, which marks that a separate
        // length int follows; the next int is the placeholder that finishHeader overwrites.
        parcel.writeInt(i | (-65536));
        parcel.writeInt(0);
        // The returned position is where the payload starts, and finishHeader needs it to compute
        // the length.
        return parcel.dataPosition();
    }

    /**
     * Synchronized on the class, so one caller at a time finds or creates the loader thread and
     * fills the cache.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader != null)   return dynamiteClassLoader;
        if (dynamiteThread == null) {
            // The loader group is placed under the main thread's group so it is found again by
            // name on later searches.
            ThreadGroup parent = Looper.getMainLooper().getThread().getThreadGroup();
            if (parent != null) {
                Thread t = null;
                // The thread-group search and thread creation run under a lock on Void.class, so
                // other code locking the same object cannot create a duplicate group or thread at
                // the same time.
                synchronized (Void.class){
                    try {
                        int groupCount = parent.activeGroupCount();
                        ThreadGroup[] groups = new ThreadGroup[groupCount];
                        parent.enumerate(groups);
                        ThreadGroup dynamiteGroup = null;
                        for (ThreadGroup group : groups) {
                            // An existing group with this name is reused rather than making a
                            // second one.
                            if ("dynamiteLoader".equals(group.getName())) {
                                dynamiteGroup = group;
                                break;
                            }
                        }
                        if (dynamiteGroup == null) {
                            dynamiteGroup = new ThreadGroup(parent, "dynamiteLoader");
                        }
                        int threadCount = dynamiteGroup.activeCount();
                        Thread[] threads = new Thread[threadCount];
                        dynamiteGroup.enumerate(threads);
                        for (Thread candidate : threads) {
                            // An existing thread with this name is reused, so at most one is
                            // started through this path.
                            if ("GmsDynamite".equals(candidate.getName())) {
                                t = candidate;
                                break;
                            }
                        }
                        if (t == null) {
                            t = new DynamiteLoaderThread(dynamiteGroup, "GmsDynamite");
                            // The context class loader is cleared before start; the value read
                            // back later is whatever that thread has set by then.
                            t.setContextClassLoader(null);
                            t.start();
                        }
                    } catch (SecurityException e) {
                        // A SecurityException leaves t null, so the method returns null and keeps
                        // dynamiteThread null for a later retry.
                        Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                    }
                }
                dynamiteThread = t;
                if (t == null) {
                    dynamiteClassLoader = null;
                    return null;
                }
            } else {
                dynamiteClassLoader = null;
                return null;
            }
        }
        // Locking on the thread object lets this read coordinate with code that sets the loader
        // while holding the same lock.
        synchronized (dynamiteThread) {
            try {
                dynamiteClassLoader = dynamiteThread.getContextClassLoader();
            } catch (SecurityException e2) {
                Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + e2.getMessage());
            }
        }
        // This may still be null if the thread has not set a loader yet; null is not cached, so
        // later calls read it again.
        return dynamiteClassLoader;
    }

    // Patches the length placeholder written by beginHeader.
    public static void finishHeader(Parcel parcel, int i) {
        int pos = parcel.dataPosition();
        // start is just past the placeholder, so start − 4 is the placeholder; for example a
        // 12-byte payload started at 8 writes 12 at position 4.
        parcel.setDataPosition(i - 4);
        parcel.writeInt(pos - i);
        // Seeking back to the end lets later writes continue after the payload.
        parcel.setDataPosition(pos);
    }

    public static void writeHeaderPrefix(Parcel parcel, int i, int i2) {
        // Packs the size into the high 16 bits and the tag into the low ones, so tag 3 with size 4
        // writes 0x00040003; the size must stay within 16 bits.
        parcel.writeInt(i | ((-65536) & (i2 << 16)));
    }

    public static final ExecutorService createThreadPool(boolean daemons ) {
        ExecutorService executor;
        NamedThreadFactory factory = new NamedThreadFactory( daemons );
        // One core is left free and at most 4 threads are used, with a floor of 2: 8 cores give
        // min(7,4)=4 threads, 2 cores give max(2,1)=2.
        int max_cpus_cycles = Math.min( Runtime.getRuntime().availableProcessors() - 1, 4 );
        executor = Executors.newFixedThreadPool( Math.max( 2, max_cpus_cycles ), factory );
        Intrinsics.checkNotNullExpressionValue(executor, "newFixedThreadPool(\n    \u2026)),\n        factory\n    )");
        return executor;
    }
    public static final int dpToPx(Context context, int dp) {
        // The cast truncates toward zero, so 10 dp at density 2.625 gives 26 px, not 27.
        int px = (int)(dp * context.getResources().getDisplayMetrics().density);
        return px;
    }

    /**
     * Wraps the throwable in the failure marker that throwOnFailure recognises.
     */
    public static final FailureResult failureResult(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new FailureResult(exception);
    }

    public static final int getColumnIndexOrThrow(Cursor $this$getColumnIndexOrThrow, String name) {
        Intrinsics.checkNotNullParameter($this$getColumnIndexOrThrow, "");
        String columnName = name;
        // A negative index means not found, which triggers the next fallback.
        int columnIndex = $this$getColumnIndexOrThrow.getColumnIndex(columnName);
        if (columnIndex < 0) {
            // Tries the backtick-quoted form of the name as well.
            columnIndex = $this$getColumnIndexOrThrow.getColumnIndex("`" + columnName + "`");
            if (columnIndex < 0) {
                columnIndex = -1;
                // Older SQLite versions may report columns prefixed with their table name.
                if (Build.VERSION.SDK_INT <= 25 && columnName.length() != 0) {
                    // On API 25 and below, names may carry a table prefix such as "user.id", so a
                    // suffix match of ".id" or of a backticked "`user.id`" finds column "id".
                    String[] columnNames = $this$getColumnIndexOrThrow.getColumnNames();
                    Intrinsics.checkNotNullExpressionValue(columnNames, "columnNames");
                    String dotName = ".".concat(columnName);
                    String dotNameQuoted = "." + columnName + "`";
                    int index = 0;
                    for (String columnNameWithTable : columnNames) {
                        // The +2 length check requires at least a dot and one prefix character
                        // before the name.
                        if (columnNameWithTable.length() >= columnName.length() + 2
                                && (StringsKt.endsWith(columnNameWithTable, dotName, false)
                                || columnNameWithTable.charAt(0) == '`' && StringsKt.endsWith(columnNameWithTable, dotNameQuoted, false))) {
                            columnIndex = index;
                            break;
                        }
                        index++;
                    }
                }
            }
        }
        // Any fallback that succeeded returns here; otherwise the code builds an error listing the
        // cursor's columns.
        if (columnIndex >= 0) {
            return columnIndex;
        }

        String columnsStr;
        try {
            // Column names are gathered only for the error text; if that fails, "unknown" is used
            // so the IllegalArgumentException is still thrown.
            String[] availableColumns = $this$getColumnIndexOrThrow.getColumnNames();
            Intrinsics.checkNotNullExpressionValue(availableColumns, "c.columnNames");
            StringBuilder builder = new StringBuilder();
            builder.append((CharSequence) "");
            int count = 0;
            for (String element : availableColumns) {
                if (++count > 1) {
                    builder.append((CharSequence) ", ");
                }
                ViewFinder.appendName(builder, element, null);
            }
            builder.append((CharSequence) "");
            columnsStr = builder.toString();
            Intrinsics.checkNotNullExpressionValue(columnsStr, "toString(...)");
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            columnsStr = "unknown";
        }
        // Every path that reaches this line throws, so callers either get a non-negative index or
        // an exception.
        throw new IllegalArgumentException("column '" + columnName + "' does not exist. Available columns: " + columnsStr);
    }

    public static FutureImpl toListenableFuture(Deferred deferred) {
        // The builder holds the cancellation signal and a back-reference to the future so the
        // completion callback can settle it.
        FutureBuilder builder = new FutureBuilder();
        builder.cancellationFuture = new Signal();
        FutureImpl future = new FutureImpl(builder);
        builder.future = future;
        // The tag is replaced by a descriptive string only after the completion handler is
        // registered successfully.
        builder.tag = CommonHelpers.class;
        try {
            deferred.invokeOnCompletion(false, true, new ResumeWith(builder, 4, deferred));
            builder.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // If registration throws, the returned future is completed with that exception instead
            // of the exception reaching the caller.
            future.delegate.setException(e);
        }
        return future;
    }

    public static void getUninterruptibly(ListenableFuture $this$getUninterruptibly) throws ExecutionException {
        boolean interrupted = false;
        // Only an already-completed future is accepted, so get() below returns or throws at once
        // instead of blocking.
        if (!$this$getUninterruptibly.isDone()) {
            throw new IllegalStateException(Preconditions.format("Future was expected to be done: %s", $this$getUninterruptibly));
        }
        try {
            while (true) {
                try {
                    // The value is discarded; a failed future surfaces as ExecutionException from
                    // get().
                    $this$getUninterruptibly.get();
                    return;
                } catch (InterruptedException e) {
                    // Interrupts are swallowed and the get is retried, so an interrupt cannot cut
                    // the wait short.
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                // The interrupt flag is restored after the loop so callers further up still see
                // the interrupt.
                Thread.currentThread().interrupt();
            }
        }
    }

    public static boolean isDeviceFlagSet(CHDevices $this$isDeviceFlagSet) {
        Intrinsics.checkNotNullParameter($this$isDeviceFlagSet, "<this>");
        String deviceId = String.valueOf($this$isDeviceFlagSet.getDeviceId());
        // Looks up the device id as a string in the shared adapter cache; an id with no entry
        // reads as false.
        Boolean flag = (Boolean)DeviceListAdapter.sharedCache.get(deviceId);
        return flag != null ? flag.booleanValue() : false;
    }

    /**
     * Maps single-bit types to their bit position, for example 16 gives 4 and 256 gives 8; zero,
     * multi-bit or larger values throw.
     */
    public static int typeToIndex(int type) {
        switch (type) {
            case 1:
                return 0;
            case 2:
                return 1;
            case 4:
                return 2;
            case 8:
                return 3;
            case 16:
                return 4;
            case 32:
                return 5;
            case 64:
                return 6;
            case 128:
                return 7;
            case 256:
                return 8;
            default:
                throw new IllegalArgumentException(TextFormat.format(type, "type needs to be >= FIRST and <= LAST, type="));
        }
    }

    public static int resolveResourceId(Context context, int id) {
        // Resolves the attribute against the platform Animation_Activity style.
        TypedArray typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[] { id });
        // −1 is returned when that style does not define the attribute.
        int resourceId = typedArray.getResourceId(0, -1);
        // The TypedArray is recycled before returning, so only the extracted int leaves the
        // method.
        typedArray.recycle();
        return resourceId;
    }
    /**
     * Translates GATT, DFU and HCI status numbers into display text; codes not listed fall back to
     * CommonHelpers.concatIntString with the code.
     */
    public static String gattErrorMessage(int error) {
        switch (error) {
            case 1: return "GATT INVALID HANDLE";
            case 2: return "GATT READ NOT PERMIT";
            case 3: return "GATT WRITE NOT PERMIT";
            case 4: return "GATT INVALID PDU";
            case 5: return "GATT INSUF AUTHENTICATION";
            case 6: return "GATT REQ NOT SUPPORTED";
            case 7: return "GATT INVALID OFFSET";
            case 8: return "GATT INSUF AUTHORIZATION";
            case 9: return "GATT PREPARE Q FULL";
            case 10: return "GATT NOT FOUND";
            case 11: return "GATT NOT LONG";
            case 12: return "GATT INSUF KEY SIZE";
            case 13: return "GATT INVALID ATTR LEN";
            case 14: return "GATT ERR UNLIKELY";
            case 15: return "GATT INSUF ENCRYPTION";
            case 16: return "GATT UNSUPPORT GRP TYPE";
            case 17: return "GATT INSUF RESOURCE";
            case 0x80: return "GATT NO RESOURCES";
            case 0x81: return "GATT INTERNAL ERROR";
            case 0x82: return "GATT WRONG STATE";
            case 0x83: return "GATT DB FULL";
            case 0x84: return "GATT BUSY";
            case 0x85: return "GATT ERROR";
            case 0x86: return "GATT CMD STARTED";
            case 0x87: return "GATT ILLEGAL PARAMETER";
            case 0x88: return "GATT PENDING";
            case 0x89: return "GATT AUTH FAIL";
            case 0x8a: return "GATT MORE";
            case 0x8b: return "GATT INVALID CFG";
            case 0x8c: return "GATT SERVICE STARTED";
            case 0x8d: return "GATT ENCRYPTED NO MITM";
            case 0x8e: return "GATT NOT ENCRYPTED";
            case 0x8f: return "GATT CONGESTED";
            case 0xFD: return "GATT CCCD CFG ERROR";
            case 0xFE: return "GATT PROCEDURE IN PROGRESS";
            case 0xFF: return "GATT VALUE OUT OF RANGE";

            case 0x1000: return "DFU DEVICE DISCONNECTED";
            case 0x1001: return "DFU FILE NOT FOUND";
            case 0x1002: return "DFU FILE ERROR";
            case 0x1003: return "DFU NOT A VALID HEX FILE";
            case 0x1004: return "DFU IO EXCEPTION";
            case 0x1005: return "DFU SERVICE DISCOVERY NOT STARTED";
            case 0x1006: return "DFU CHARACTERISTICS NOT FOUND";
            case 0x1008: return "DFU INVALID RESPONSE";
            case 0x1009: return "DFU FILE TYPE NOT SUPPORTED";
            case 0x100A: return "BLUETOOTH ADAPTER DISABLED";
            // 0x100B and 0x100C share one message.
            case 0x100B:
            case 0x100C: return "DFU INIT PACKET REQUIRED";
            // 0x100D maps to an empty string, not to the UNKNOWN fallback.
            case 0x100D: return "";
            case 0x100E: return "DFU DEVICE NOT BONDED";
            case 0x3A: return "GATT CONTROLLER BUSY";
            case 0x3B: return "GATT UNACCEPT CONN INTERVAL";
            case 0x2A: return "HCI ERROR DIFF TRANSACTION COLLISION";
            case 0x1E: return "HCI ERROR INVALID LMP PARAM";
            case 0x22: return "GATT CONN LMP TIMEOUT";
            case 0x101: return "TOO MANY OPEN CONNECTIONS";
            case 0x1A: return "HCI ERROR UNSUPPORTED REMOTE FEATURE";
            default: return CommonHelpers.concatIntString("UNKNOWN (", error, ")");
        }
    }

    /**
     * Maps connection status codes to text; 0 is the only success value.
     */
    public static String gattConnStatusMessage(int connStatus) {
        switch (connStatus) {
            case 0:
                // Zero (0) means no error so connection establishment succeed
                return "SUCCESS";
            case 1: return "GATT CONN L2C FAILURE";
            case 8: return "GATT CONN TIMEOUT";
            case 0x13: return "GATT CONN TERMINATE PEER USER";
            case 0x16: return "GATT CONN TERMINATE LOCAL HOST";
            case 0x22: return "GATT CONN LMP TIMEOUT";
            case 0x3E: return "GATT CONN FAIL ESTABLISH";
            case 0x85: return "GATT ERROR";
            case 0x100: return "GATT CONN CANCEL "; // cancel the connection.
            default: return CommonHelpers.concatIntString("UNKNOWN (", connStatus, ")");
        }
    }

    public static int clamp(int v, int start, int end) {
        // Expects start ≤ end; for example clamp(15, 0, 10) gives 10 and clamp(-3, 0, 10) gives 0.
        return (v < start) ? start : ((v > end) ? end : v);
    }

    public static String resourceIdToName(Context context, int resourceId) {
        Intrinsics.checkNotNullParameter(context, "context");
        String name;
        // Ids at or below 0xFFFFFF have no package byte in the top position, so they are returned
        // as plain decimal instead of being looked up.
        if (resourceId <= 0xFFFFFF) {
            name = "" + resourceId;
        } else {
            try {
                name = context.getResources().getResourceName(resourceId);
            } catch (Resources.NotFoundException e) {
                // A missing resource also falls back to the decimal id, so this method does not
                // throw for unknown ids.
                name = "" + resourceId;
            }
            Intrinsics.checkNotNullExpressionValue(name, "");
        }
        return name;
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        // API 23 and above offer a public getter, so reflection is used only on older versions.
        if (Build.VERSION.SDK_INT >= 23) {
            return compoundButton.getButtonDrawable();
        }
        // The reflective lookup runs once per process; the flag is set whether or not the field
        // was found.
        if (!buttonDrawableFieldChecked) {
            try {
                Field declaredField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e);
            }
            buttonDrawableFieldChecked = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException e2) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e2);
                // After an access failure the cached field is dropped while the flag stays set, so
                // later calls return null without retrying.
                buttonDrawableField = null;
                return null;
            }
        } else {
            return null;
        }
    }

    public static void handleNfcIntent(Intent intent) throws IOException {

        AppLog.log("", "intent.action:" + ((intent != null) ? intent.getAction() : null) + " extras:" + (intent != null ? intent.getExtras() : null));
        // Only TAG_DISCOVERED intents are handled; null intents and other actions do nothing
        // beyond the log line.
        if (Intrinsics.areEqual((intent != null) ? intent.getAction() : null, "android.nfc.action.TAG_DISCOVERED")) {
            Tag tag = (Tag) intent.getParcelableExtra("android.nfc.extra.TAG");
            if (tag == null) {
                return;
            }

            // Ndef.get returns null for tags that are not NDEF-formatted, which chooses between
            // writing and formatting.
            Ndef ndef = Ndef.get(tag);
            if (ndef != null) {
                // This connect is outside the try, so a failure here propagates to the caller as
                // IOException.
                ndef.connect();
                // The same single text record is written whether the tag is already NDEF or has to
                // be formatted first.
                NdefMessage ndefMessage = new NdefMessage(NdefRecord.createTextRecord(null, "examplenfc"));
                try {
                    AppLog.log("", "寫入 examplenfc:");
                    ndef.writeNdefMessage(ndefMessage);
                } catch (Exception e) {
                    AppLog.log("", "寫入失敗 decode exception" + e);
                } finally {
                    ndef.close();
                }
            } else {
                AppLog.log("", "intent:" + intent);
                AppLog.log("", "tag:" + tag);

                NdefFormatable ndefFormatable = NdefFormatable.get(tag);
                AppLog.log("", "ndefFormatable:" + ndefFormatable);
                try {
                    // Connect and format errors are only logged; close in the finally block also
                    // has its exceptions swallowed.
                    ndefFormatable.connect();
                    NdefMessage ndefMessage = new NdefMessage(NdefRecord.createTextRecord(null, "examplenfc"));
                    ndefFormatable.format(ndefMessage);
                    AppLog.log("", "");
                } catch (Exception e) {
                    AppLog.log("", e + "");
                } finally {
                    try {
                        ndefFormatable.close();
                    } catch (Exception e) {
                    }
                }
            }
            // The NfcA exchange runs after either branch whenever the tag exposes NfcA.
            NfcA nfcA = NfcA.get(tag);
            if (nfcA != null) {
                try {
                    nfcA.connect();
                    byte[] command = {};
                    // Two empty byte arrays are sent through transceive; any exception is logged
                    // and the tech is closed.
                    nfcA.transceive(command);

                    byte[] valueset = {};
                    nfcA.transceive(valueset);
                    AppLog.log("", "");
                } catch (Exception e) {
                    AppLog.log("", e + "");
                } finally {
                    try {
                        nfcA.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    public static final void navigate(Fragment fragment, int resId) {
        // Delegates to the null-bundle overload.
        safeNavigate(fragment, resId);
    }

    public static final void safeNavigate(Fragment fragment, int resId, Bundle bundle) {
        safeNavigateWithArgs(fragment, resId, bundle);
    }

    public static final void safeNavigate(Fragment fragment, int resId) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        // Passing null means the destination receives no arguments.
        safeNavigateWithArgs(fragment, resId, null);
    }

    // Navigates only when the action is known to the current destination or the graph.
    public static final void safeNavigateWithArgs(Fragment fragment, int resId, Bundle bundle) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        try {
            // A fragment that is not attached has no NavController to reach, so it returns
            // quietly.
            if (!fragment.isAdded()) {
                return;
            }
            NavController navController = NavHostFragment.findNavController(fragment);
            StringBuilder builder = new StringBuilder("");
            NavDestination currentDestination = navController.getCurrentDestination();
            // Logs whether the action is resolvable, using the same test as the navigate guard
            // below.
            AppLog.log("safeNavigate",
                    builder.append((currentDestination != null ? currentDestination.getAction(resId) : null) != null
                            || navController.getGraph().getAction(resId) != null).toString());
            NavDestination destination = navController.getCurrentDestination();
            // The action must be known to the current destination or to the graph; otherwise the
            // call is skipped instead of letting NavController throw.
            if ((destination != null ? destination.getAction(resId) : null) != null
                    || navController.getGraph().getAction(resId) != null) {
                navController.navigate(resId, bundle, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static final void setStateHolder(View view, StateHolder holder) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // Stores the holder as a keyed view tag, so code reading the same key gets it back without
        // overwriting the view's plain tag.
        view.setTag(2131297128, holder);
    }

    public static final void throwIfError(Object result) {
        // Delegates to throwOnFailure.
        throwOnFailure(result);
    }

    public static final void throwOnFailure(Object result) {
        try {
            // Only FailureResult throws; any other value, null included, returns normally.
            if (result instanceof FailureResult) {
                throw ((FailureResult) result).exception;
            }
        } catch (Throwable thrown) {
            // The caught throwable is the failure's own exception, rethrown unchanged through
            // sneakyRethrow even if it is checked.
            throw sneakyRethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that does not declare
        // it; the return type only lets callers write throw before the call.
        throw (T) thrown;
    }
}
