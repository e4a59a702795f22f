/*
 * Text view that, after applying a text appearance, can also apply a line height from the same
 * appearance style. This happens only when a theme boolean allows it, and that boolean defaults to
 * true when missing. The size comes from resolveDimensionPixelSize, which tries the listed
 * attribute indexes in turn.
 */
package ui.text;

import navigation.NavigationHelper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import app.theme.attrs.ThemeAttrs;

public final class LineHeightTextView extends AppCompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
    }

    @Override
    public final void setTextAppearance(Context context, int b) {
        super.setTextAppearance(context, b);
        // The third argument is the default used when the theme does not define the boolean.
        if (NavigationHelper.resolveBoolean(context, 2130969821, true)) {
            TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(b, ThemeAttrs.sliderAttrs);
            // Index 1 of sliderAttrs is tried first; index 2 is read only if index 1 yields no
            // size.
            final int dim = resolveDimensionPixelSize(getContext(), obtainStyledAttributes, 1, 2);
            // Recycled right after reading, so obtainStyledAttributes must not be touched after
            // this line.
            obtainStyledAttributes.recycle();
            // -1 means neither attribute gave a size, so the current line height is left
            // unchanged.
            if (dim >= 0) {
                setLineHeight(dim);
            }
        }
    }

    // Returns the first non-negative dimension among the given attributes, resolving theme attributes.
    public static int resolveDimensionPixelSize(Context context, TypedArray typedArray, int ...args) {
        int dim = -1;
        // The loop ends at the first non-negative result, so later indexes are never read once one
        // matches.
        for (int i = 0; (i < args.length) && (dim < 0); i++) {
            final int declaredAttr = args[i];
            TypedValue val = new TypedValue();
            // A TYPE_ATTRIBUTE value is a theme reference whose data field holds the attribute id;
            // that id is resolved against the context's theme to get the real dimension.
            if (typedArray.getValue(declaredAttr, val) && val.type == TypedValue.TYPE_ATTRIBUTE) {
                TypedArray styledAttrs = context.getTheme().obtainStyledAttributes(new int[]{val.data});
                // -1 is the fallback here as well, which lets the loop move on to the next index
                // when the theme lacks the attribute.
                dim = styledAttrs.getDimensionPixelSize(0, -1);
                styledAttrs.recycle();
            } else {
                dim = typedArray.getDimensionPixelSize(declaredAttr, -1);
            }
        }
        return dim;
    }
}
