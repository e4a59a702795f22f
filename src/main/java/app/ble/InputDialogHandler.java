/*
 * One object serves both stages of the dialog: the one-argument invoke prepares a dialog and
 * registers this object as its confirm listener, so the two-argument invoke later receives the
 * dialog and the typed text.
 */
package app.ble;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.colorpicker.BaseColorPickerFragment;
import app.dialog.input.InputAlertDialog;
import co.elvotor.app.R;
import kotlin.jvm.functions.Function2;

/**
 * The balloon's "new name" dialog (kind 16): invoked with the dialog it sets the hint, the cancel
 * button and itself as the confirm listener; confirmed, it shows the entered name as the screen's
 * title.
 */
public final class InputDialogHandler implements Function1<Object, Object>, Function2<Object, Object, Object> {
    public final int kind;
    public final BaseColorPickerFragment fragment;

    public InputDialogHandler(int kind, BaseColorPickerFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object dialog) {
        InputAlertDialog input = (InputAlertDialog) dialog;
        input.setHint("");
        input.setCancelText(this.fragment.getString(R.string.cancel));
        input.setConfirmListener(this);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object dialog, Object name) {
        ((InputAlertDialog) dialog).dismiss();
        // The dialog is closed whatever was typed; an empty name leaves the title as it was, and
        // isAdded guards requireActivity, which throws once the fragment is detached.
        if (this.fragment.isAdded() && !((String) name).isEmpty()) {
            this.fragment.requireActivity().setTitle((String) name);
        }
        return Unit.INSTANCE;
    }
}
