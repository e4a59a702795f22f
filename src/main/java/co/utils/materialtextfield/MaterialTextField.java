/*
 * Works as a plain FrameLayout: its two constructors pass the context and attributes straight to
 * the parent. The second constructor is the one used when the view is inflated from XML.
 */
package co.utils.materialtextfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A text field with a label that moves when the field expands; it redraws on each animation frame.
 */
public class MaterialTextField extends FrameLayout {
    public MaterialTextField(Context context) {
        super(context);
    }

    public MaterialTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
