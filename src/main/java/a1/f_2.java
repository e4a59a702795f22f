/*
 * L rewinds the buffer to position 0 and returns the same buffer without copying it, so reading
 * starts at the start of the file.
 */
package a1;

import java.nio.ByteBuffer;

/**
 * Reads the emoji metadata of a font file; L gives it, kept in the file's buffer, which it
 * rewinds to the start.
 */
public final class f_2 {
    public static ByteBuffer L(ByteBuffer buffer) {
        buffer.rewind();
        return buffer;
    }
}
