/*
 * Abstract sheet fragment with one helper, m.
 */
package i3;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.elvotor.app.R;

/**
 * Base of the app's bottom-sheet fragments; m() gives the sheet a see-through frame, so the
 * content's own panels show.
 */
public abstract class h_2 extends BottomSheetDialogFragment {
    public final void m() {
        // setStyle only affects a dialog not yet created, so m must run before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.ActionSheetDialog);
    }
}
