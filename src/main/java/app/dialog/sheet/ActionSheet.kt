/*
 * Collects actions for an action sheet and shows them through an ActionSheetFragment added to the
 * activity's fragment manager. Callers add to actions before calling show, since the list is
 * handed to the fragment at that moment.
 */
package app.dialog.sheet

import androidx.appcompat.app.AppCompatActivity
import app.dialog.ActionSheetFragment
import app.dialogitems.ActionItem
import app.dialogoptions.DialogStyle
import app.dialogoptions.DialogTheme

/**
 * An action sheet to fill and show: a title, a message and the actions the user can pick from.
 * items and actions are the same list.
 */
class ActionSheet(
    val title: String,
    val message: String,
    val style: DialogStyle = DialogStyle.IOS,
    val theme: DialogTheme = DialogTheme.LIGHT
) {
    val actions = ArrayList<ActionItem>()

    val items: ArrayList<ActionItem>
        get() = actions

    fun show(activity: AppCompatActivity) {
        // Each call to show builds and adds a new fragment.
        val sheet = ActionSheetFragment(title, message, actions, style, theme)
        sheet.show(activity.supportFragmentManager, sheet.tag)
    }
}
