package W4;

import com.google.zxing.common.BitMatrix;

/**
 * A drawn barcode: a grid of dark and light modules.
 */
public final class b {
    public final BitMatrix matrix;

    public b(final BitMatrix matrix) {
        this.matrix = matrix;
    }

    /** Whether the module at x, y is dark. */
    public boolean a(final int x, final int y) {
        return this.matrix.get(x, y);
    }
}
