package R4;

import W4.b;

import java.util.EnumMap;

/**
 * Draws contents as a barcode of the given format and size.
 */
public interface r_2 {
    b f(String contents, a_2 format, int width, int height, EnumMap hints);
}
