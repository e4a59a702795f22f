/*
 * Turns touches on a notification switch into enable or disable requests on the current device for
 * deviceId. mode 0 casts owner to SSM2SettingFG and uses a CHSesame2 device with
 * NotifyResultCallback. Any other mode casts owner to SSM5SettingFG and uses a CHSesame5 device
 * with SSM5NotifyResultCallback. Only ACTION_UP sends a request, and the switch's current checked
 * state picks the direction, so an unchecked switch asks for enable.
 */
package app.ble

import android.view.MotionEvent
import android.view.View

import co.elvotor.app.tabs.devices.ssm2.setting.SSM2SettingFG
import co.elvotor.app.tabs.devices.ssm5.setting.SSM5SettingFG
import co.elvotor.sesame.open.device.CHSesame2
import co.elvotor.sesame.open.device.CHSesame5

import app.colorpicker.SettingHost

import ui.binding.SettingsPageBinding

import logging.AppLog
import app.notify.SSM5NotifyResultCallback

/**
 * mode must match the concrete type of owner, otherwise the cast in onTouch throws
 * ClassCastException on the first release.
 */
class NotifyToggleTouchListener(
    val owner: SettingHost,
    val deviceId: String,
    val mode: Int
) : View.OnTouchListener {

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (mode) {
            0 -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val fragment = owner as SSM2SettingFG
                    val binding = fragment.bind as SettingsPageBinding
                    // isChecked is only read here; this listener never sets it.
                    if (!binding.notifySwitch.isChecked) {
                        AppLog.debug("hcia", "打開 enableNotification:")
                        val device = fragment.deviceViewModel().currentDevice.value as CHSesame2
                        device.enableNotification(deviceId, NotifyResultCallback(fragment, 0))
                    } else {
                        val device = fragment.deviceViewModel().currentDevice.value as CHSesame2
                        device.disableNotification(deviceId, NotifyResultCallback(fragment, 1))
                    }
                }
            }
            else -> {
                if (event.action == MotionEvent.ACTION_UP) {
                    val fragment = owner as SSM5SettingFG
                    val binding = fragment.bind as SettingsPageBinding
                    if (!binding.notifySwitch.isChecked) {
                        AppLog.debug("hcia", "打開 enableNotification:")
                        val device = fragment.deviceViewModel().currentDevice.value as CHSesame5
                        device.enableNotification(deviceId, SSM5NotifyResultCallback(fragment, 1))
                    } else {
                        val device = fragment.deviceViewModel().currentDevice.value as CHSesame5
                        device.disableNotification(deviceId, SSM5NotifyResultCallback(fragment, 2))
                    }
                }
            }
        }
        // Every event is consumed, so the switch's own touch handling, including toggling on
        // click, never runs.
        return true
    }
}
