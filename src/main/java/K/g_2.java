/*
 * Builds a Typeface from downloaded fonts through TypefaceCompat; a is one shared instance.
 */
package K;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * Makes typefaces from downloaded fonts; a is the one in use, l builds a typeface of the given
 * style from the fonts found (each a FontsContractCompat.FontInfo).
 */
public final class g_2 {
    public static final g_2 a = new g_2();

    public Typeface l(Context context, Object[] fonts, int style) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        // Each element is cast to FontInfo one at a time, so an element of any other type throws
        // ClassCastException before any typeface is made.
        for (int i = 0; i < fonts.length; i++) infos[i] = (FontsContractCompat.FontInfo) fonts[i];
        // No cancellation signal is passed, so creating the typeface cannot be cancelled.
        return TypefaceCompat.createFromFontInfo(context, null, infos, style);
    }
}
