/*
 * Holds a drop-down field and its end icon, and t sets the icon's checked state.
 */
package B3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;

/**
 * The drop-down end icon of a text field: h is the field with the pop-up, d the icon, m whether
 * the pop-up's state changed since the icon was last set, and t checks or unchecks the icon.
 */
public final class n_2 {
    public final AutoCompleteTextView h;
    public final View d;
    public boolean m;

    public n_2(AutoCompleteTextView field, View endIconView) {
        this.h = field;
        this.d = endIconView;
    }

    public void t(boolean checked) {
        // An icon that is not Checkable is left unchanged, so t does nothing for it.
        if (this.d instanceof Checkable) ((Checkable) this.d).setChecked(checked);
    }
}
