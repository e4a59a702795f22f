/*
 * Builds and shows an Android AlertDialog around a single EditText. Callers set the public
 * properties and the confirm listener first, then call show, which reads them once to build the
 * dialog. Changes made after show do not reach the visible dialog. The built dialog is kept so
 * that dismiss can close it later.
 */
package app.dialog.input

import android.app.AlertDialog
import android.content.Context
import android.text.InputType
import android.widget.EditText
import app.input.type.InputDialogType
import app.input.type.TextInputType

/**
 * A dialog asking for one line of text: a title, the current text (content), a hint, a cancel
 * button and a confirm button that hands the dialog and the entered text to the confirm listener.
 */
class InputAlertDialog(val context: Context, val type: InputDialogType) {
    var title: String? = null
    var content: String? = null
    var inputType: TextInputType = TextInputType.Text
    var hint: String? = null
    var cancelText: String? = null
    var cancelListener: ((InputAlertDialog) -> Unit)? = null
    /**
     * Called with this dialog and the entered text as a String; its return value is ignored.
     */
    private var confirmListener: ((Any?, Any?) -> Any?)? = null
    private var dialog: AlertDialog? = null

    /** The current text under the name some screens give it. */
    var message: String?
        get() = content
        set(value) {
            content = value
        }

    fun setConfirmListener(listener: (Any?, Any?) -> Any?) {
        confirmListener = listener
    }

    fun show() {
        val field = EditText(context)
        field.id = co.elvotor.app.R.id.editText
        // The field always takes plain text input, whatever the inputType property holds.
        field.inputType = InputType.TYPE_CLASS_TEXT
        // A null content starts the field empty.
        field.setText(content ?: "")
        field.hint = hint
        dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(field)
            .setNegativeButton(cancelText ?: context.getString(android.R.string.cancel)) { _, _ -> cancelListener?.invoke(this) }
            .setPositiveButton(android.R.string.ok) { _, _ -> confirmListener?.invoke(this, field.text.toString()) }
            .show()
    }

    /**
     * Before show has run there is no dialog, so this does nothing.
     */
    fun dismiss() {
        dialog?.dismiss()
    }
}
