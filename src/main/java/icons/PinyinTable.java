/*
 * Static helper that picks between a text glyph and an image for a BeanIcon.
 */
package icons;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.BeanIcon;

import model.IconType;

/**
 * Shows a key icon: a FONT icon as its text, an SVG icon as its image resource.
 */
public final class PinyinTable {
    public static void bind(BeanIcon icon, TextView text, ImageView image) {
        if (icon.type == IconType.FONT) {
            text.setText(icon.msg);
            image.setVisibility(View.GONE);
        } else {
            // Text is cleared so a reused view shows no old glyph; svg must be non-null here,
            // since intValue on null throws.
            text.setText("");
            image.setVisibility(View.VISIBLE);
            image.setImageResource(icon.svg.intValue());
        }
    }
}
