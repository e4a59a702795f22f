/*
 * One object is both the row's click listener and the rename action, and it places itself in the
 * sheet it builds. onClick titles the sheet with the row's current name and id text, and for kinds
 * 1 and 4 adds a delete item. invoke opens a text dialog prefilled from the name text and picks a
 * NameInputHandler by kind.
 */
package app.devices.listeners

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.colorpicker.BaseDeviceFragment
import app.dialog.action.ActionItem
import app.dialog.input.InputAlertDialog
import app.dialog.sheet.ActionSheet
import app.dialog.style.ActionStyle
import app.dialog.style.DialogStyle
import app.input.type.InputDialogType
import app.input.type.TextInputType
import co.elvotor.app.R
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode

/**
 * A row of a Touch Pro or Hub3 list: a click opens a sheet to rename the item (faces and palms
 * kind 0, fingerprints 1, FacePro faces 2, passcodes 4, IR codes 7) or, for fingerprints and
 * passcodes, to delete it. The rename action (invoke) asks for the new name, which
 * NameInputHandler sends.
 */
class ItemClickListener(
    val idText: TextView,
    val fragment: BaseDeviceFragment<*>,
    val rootView: View,
    val nameText: TextView,
    val item: Any,
    val kind: Int
) : View.OnClickListener, (Any?) -> Unit {

    override fun onClick(v: View?) {
        val actionSheet = ActionSheet(nameText.text.toString(), idText.text.toString(), DialogStyle.IOS)
        actionSheet.items.add(ActionItem(fragment.getString(R.string.edit_name), ActionStyle.DEFAULT, this))
        when (kind) {
            // These casts assume kind matches fragment and item; a mismatched pair throws
            // ClassCastException when the sheet is built.
            1 -> actionSheet.items.add(ActionItem(fragment.getString(R.string.delete), ActionStyle.NEGATIVE,
                FingerprintDeleteCallback(fragment as SSMTouchProFingerprint, item as FingerprintItem, rootView)))
            4 -> actionSheet.items.add(ActionItem(fragment.getString(R.string.delete), ActionStyle.NEGATIVE,
                PassCodeDeleteAction(fragment as SesameKeyboardPassCode, item as SSMKeyboardSecret, rootView)))
        }
        // The host activity must be an AppCompatActivity, or the cast throws.
        actionSheet.show(fragment.activity as AppCompatActivity)
    }

    override fun invoke(action: Any?) {
        // Without a context, as after the fragment is detached, no dialog is shown.
        val context = fragment.context ?: return
        val dialog = InputAlertDialog(context, InputDialogType.InputText)
        dialog.title = fragment.getString(R.string.edit_name)
        dialog.content = nameText.text.toString()
        dialog.inputType = TextInputType.Text
        dialog.hint = ""
        dialog.setConfirmListener(
            when (kind) {
                // Kinds 0 and 2 use the overload with item before fragment, kind 7 is passed on as
                // 8, and every other kind passes its own number.
                0, 2 -> NameInputHandler(dialog, item, fragment, kind)
                7 -> NameInputHandler(dialog, fragment, item, 8)
                else -> NameInputHandler(dialog, fragment, item, kind)
            }
        )
        dialog.cancelText = fragment.getString(R.string.cancel)
        dialog.cancelListener = null
        dialog.show()
    }
}
