/*
 * Subclasses supply the dialog through j; onCreateDialog applies w with setCancelable and keeps
 * the result in B.
 */
package i;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialogFragment;

/**
 * Base of the app's dialog fragments: j() builds the dialog; w says whether it may be cancelled,
 * B is the dialog once shown.
 */
public abstract class C_2 extends AppCompatDialogFragment {
    public boolean w = true;
    public Dialog B;

    public abstract Dialog j();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = j();
        // w is read only here, when the dialog is made.
        setCancelable(this.w);
        this.B = dialog;
        return dialog;
    }
}
