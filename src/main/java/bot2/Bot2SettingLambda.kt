/*
 * Lambda whose result depends on kind. Kind 0 returns the selected device cast to CHSesameBot2,
 * and kind 1 returns the device's "_ScriptIndex" key string. Any other kind posts UI task 4 to the
 * loop view and returns Unit.
 */
package bot2

import app.ui.UiTaskRunnable
import co.elvotor.app.tabs.devices.ssmbot2.setting.SesameBot2SettingFG
import co.elvotor.sesame.open.device.CHSesameBot2

class Bot2SettingLambda(val fragment: SesameBot2SettingFG, val kind: Int) :
    Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> fragment.deviceViewModel().selectedDevice.value as CHSesameBot2
        1 -> "${fragment.bot2Device().deviceId}_ScriptIndex"
        else -> {
            fragment.bind.loopView.post(UiTaskRunnable(4, fragment))
            Unit
        }
    }
}
