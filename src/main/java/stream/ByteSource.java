package stream;

import java.io.InputStream;

/**
 * A source of bytes, read as a stream.
 */
public abstract class ByteSource extends InputStream {
}
