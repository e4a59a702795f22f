package a;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Helpers of the compiled code, one per use.
 */
public final class a_2 {
    /**
     * The canonical name of the class, or null for a local or anonymous class.
     */
    public static String z(KClass kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
    }

    /**
     * The view with the id inside view, or null.
     */
    public static View v(View view, int id) {
        return view.findViewById(id);
    }

    /**
     * The id of a work spec with its generation.
     */
    public static WorkGenerationalId y(Object spec) {
        return new WorkGenerationalId(((WorkSpec) spec).id, ((WorkSpec) spec).generation);
    }

    /**
     * The file behind the uri mapped into memory, or null when it can't be read.
     */
    public static MappedByteBuffer R(Context context, Uri uri) {
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) return null;
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException e) {
            return null;
        }
    }
}
