/*
 * One object is both the row's click listener and the rename action it places in its own sheet.
 * The delete item always gets CardDeleteAction kind 0. The rename dialog is prefilled from
 * card.name, not from the row's text, before NameInputHandler is given this listener's kind.
 */
package app.devices.listeners

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.action.ActionItem
import app.dialog.input.InputAlertDialog
import app.dialog.sheet.ActionSheet
import app.dialog.style.ActionStyle
import app.dialog.style.DialogStyle
import app.input.type.InputDialogType
import app.input.type.TextInputType
import co.elvotor.app.R
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards

/**
 * A card row of the Touch Pro cards screen. A click (kind 3) opens a sheet to rename or delete the
 * card; the rename action (invoke) asks for the new name, which NameInputHandler case 3 sends.
 */
class SuiCardClickListener(
    val idText: TextView,
    val fragment: SesameKeyboardCards,
    val rootView: View,
    val nameText: TextView,
    val card: SuiCard,
    val kind: Int
) : View.OnClickListener, (Any?) -> Unit {

    override fun onClick(v: View?) {
        // The sheet shows the row's current name text as its title and the row's id text as its
        // message.
        val actionSheet = ActionSheet(nameText.text.toString(), idText.text.toString(), DialogStyle.IOS)
        actionSheet.items.add(ActionItem(fragment.getString(R.string.edit_name), ActionStyle.DEFAULT, this))
        actionSheet.items.add(ActionItem(fragment.getString(R.string.delete), ActionStyle.NEGATIVE, CardDeleteAction(fragment, card, rootView, 0)))
        // fragment.activity must be an AppCompatActivity; when the fragment is detached it is null
        // and the cast throws.
        actionSheet.show(fragment.activity as AppCompatActivity)
    }

    override fun invoke(action: Any?) {
        // With no context, as after detaching, no dialog is shown.
        val context = fragment.context ?: return
        val dialog = InputAlertDialog(context, InputDialogType.InputText)
        dialog.title = fragment.getString(R.string.edit_name)
        dialog.content = card.name
        dialog.inputType = TextInputType.Text
        dialog.hint = ""
        dialog.setConfirmListener(NameInputHandler(dialog, fragment, card, kind))
        dialog.cancelText = fragment.getString(R.string.cancel)
        dialog.cancelListener = null
        dialog.show()
    }
}
