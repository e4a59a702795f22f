/*
 * A zero-argument function object: mode 0 returns the selected device cast to SesameBot2, and any
 * other mode builds a "<deviceId>_ScriptIndex" key string.
 */
package app.clickscript

import co.elvotor.app.tabs.devices.ssmbike.setting.SesameClickScriptFG
import co.elvotor.sesame.open.device.CHSesameBot2

// mode 0: 取得目前選取的 SesameBot2；其他: 產生該裝置的腳本索引鍵
class ClickScriptTarget(val fragment: SesameClickScriptFG, val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        0 -> fragment.deviceViewModel().selectedDevice.value as CHSesameBot2
        else -> "${(fragment.deviceLazy.value as CHSesameBot2).deviceId}_ScriptIndex"
    }
}
