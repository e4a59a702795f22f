/*
 * Deletes a keyboard passcode in two stages, chosen by which public constructor is called. The
 * menu constructor builds kind 0, which sends the delete request. The callback constructor, whose
 * parameters are in a different order, builds kind 1, which posts a view action and then clears
 * the stored name.
 */
package app.devices.listeners

import android.view.View
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode
import co.elvotor.sesame.open.device.CHSesameTouchPro
import runnables.ViewActionRunnable

class PassCodeDeleteAction private constructor(
    val view: View,
    val fragment: SesameKeyboardPassCode,
    val kbSecret: SSMKeyboardSecret,
    val kind: Int,
) : Function1<Any?, Unit> {

    // 刪除完成後的回呼
    constructor(view: View, fragment: SesameKeyboardPassCode, kbSecret: SSMKeyboardSecret) :
        this(view, fragment, kbSecret, 1)

    // 選單動作：發出刪除請求
    constructor(fragment: SesameKeyboardPassCode, kbSecret: SSMKeyboardSecret, view: View) :
        this(view, fragment, kbSecret, 0)

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val dev = fragment.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                // The callback is built with view first, which picks the kind-1 constructor, so
                // the device reply runs the completion stage and not another delete.
                dev.keyBoardPassCodeDelete(kbSecret.id, PassCodeDeleteAction(view, fragment, kbSecret))
            }
            else -> {
                view.post(ViewActionRunnable(fragment, 19, kbSecret))
                fragment.updateItemName(kbSecret.id, "", "p", false)
            }
        }
    }

}
