/*
 * Handles the IR DIY screen's callbacks, choosing its action by the kind given at construction.
 * Kind 0 takes a String as the device type and title. Kind 2 emits an IrCodeItem's code through
 * the hub and passes the outcome to a kind-1 instance. Kind 3 opens an action sheet for renaming
 * or removing a key. Kinds 1 and 4, and every other value, read a y5.i_2 result and, only on
 * success, post an IrDiyCallback on the main thread with kind 3, 2 or 1 respectively.
 */
package app.ir

import elvotor.sesameos.ir.R

import elvotor.sesameos.ir.fg.IrDiy
import co.elvotor.server.CHResultState
import co.elvotor.sesame.open.device.CHHub3
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ActionSheetFragment
import app.ircode.IrCodeItem
import app.dialog.style.ActionSheetStyle
import app.dialog.style.ActionSheetTheme
import app.dialog.item.ActionSheetItem
import app.dialog.item.ItemStyle

class IrDiyCallback2(private val diy: IrDiy, private val kind:Int) :(Any?) -> Unit{
    override fun invoke(p1: Any?) {
        when(kind) {
            1 -> {
                // The type argument of this cast is not checked at runtime; a failed result posts
                // nothing.
                val result = p1 as y5.i_2<CHResultState<*>>
                if (result.isSuccess) {
                    diy.runOnMainThread(IrDiyCallback(diy,3))
                }
            }
            2 -> {
                (p1 as IrCodeItem).apply {
                    // When device is null nothing is emitted and no result callback will run.
                    if (diy.device!=null) {
                        val hub: CHHub3 = diy.device
                        val irCb = IrDiyCallback2(diy,1)
                        hub.irCodeEmit(code,irCb)
                    }
                }
            }
            3->{
                p1 as IrCodeItem
                val sheetStyle = ActionSheetStyle.IOS
                val theme = ActionSheetTheme.LIGHT
                // Both items act on p1 through IrDiyKeyCallback, with kind 1 for the rename entry
                // and kind 2 for removal.
                val items = arrayListOf(
                        ActionSheetItem(
                            "修改按键名称",
                            ItemStyle.DEFAULT,
                            IrDiyKeyCallback(diy, p1, 1)),
                        ActionSheetItem(
                            diy.getString(R.string.remove), ItemStyle.NEGATIVE,   IrDiyKeyCallback(diy, p1, 2),
                        ))
                // Requires the host activity to be an AppCompatActivity; otherwise the cast
                // throws.
                val activity = diy.activity as AppCompatActivity
                when (sheetStyle) {
                    ActionSheetStyle.BOTTOM_SHEET -> {
                        val sheet = ActionSheetFragment(items, sheetStyle, theme)
                        sheet.show(activity.supportFragmentManager, sheet.tag)
                    }
                    ActionSheetStyle.IOS -> {
                        val sheet = ActionSheetFragment(items, sheetStyle, theme)
                        sheet.show(activity.supportFragmentManager, sheet.tag)
                    }
                }
            }
            0->{
                (p1 as String).apply {
                    diy.deviceType=this
                    diy.setTitleText(this)
                }
            }
            4 -> {
                val result = p1 as y5.i_2<CHResultState<*>>
                if (result.isSuccess) {
                    diy.runOnMainThread(IrDiyCallback(diy,2))
                }
            }
            else->{
                val result = p1 as y5.i_2<CHResultState<*>>
                if (result.isSuccess) {
                    diy.runOnMainThread(IrDiyCallback(diy,1))
                }
            }
        }
        return Unit
    }

}
