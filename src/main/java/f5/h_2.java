package f5;

import R4.a_2;
import R4.r_2;

import W4.b;

import com.google.zxing.EncodeHintType;
import com.google.zxing.oned.EAN13Writer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Kind 0 draws EAN-13 barcodes, through the barcode library's writer.
 */
public final class h_2 implements r_2 {
    public final int kind;

    public h_2(final int kind) {
        this.kind = kind;
    }

    @Override
    public b f(final String contents, final a_2 format, final int width, final int height, final EnumMap hints) {
        return new b(new EAN13Writer().encode(contents, format.zxing(), width, height, (Map<EncodeHintType, ?>) hints));
    }
}
