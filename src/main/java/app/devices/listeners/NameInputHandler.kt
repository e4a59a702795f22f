/*
 * Callback for a text input dialog that applies the entered text, read from the second argument as
 * a String, to a target chosen by caseIndex. Cases 0 to 4 and 8 send a name change for a palm,
 * fingerprint, face, card, passcode or IR code id to the selected device. Case 5 and the last case
 * set a Wi-Fi password. Cases 6 and 7 save a nickname locally, upload the key record and refresh
 * the nameTxtv label. target and extra are cast per case, so each caller must pass the matching
 * types.
 */
package app.devices.listeners

import androidx.navigation.Navigation
import dialog.InputDialog
import records.KeyUploadRecord
import logging.AppLog
import app.device.info.DeviceInfoHelper
import hub3.IrCode
import app.devices.callbacks.ConnectResultCallback
import app.ir.IrResultCallback
import android.view.View
import android.widget.TextView

import co.elvotor.app.R
import co.elvotor.app.tabs.devices.hub3.setting.Hub3IRControlFG
import co.elvotor.app.tabs.devices.hub3.setting.Hub3ScanSSIDListFG
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMFacePalm
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameFaceProFaces
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardCards
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SesameKeyboardPassCode
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG
import co.elvotor.app.tabs.devices.wm2.setting.WM2SettingFG
import co.elvotor.server.CHLoginAPIManager
import co.elvotor.sesame.ble.os3.CHSesameTouchFace
import co.elvotor.sesame.ble.os2.StaticResponseDispatcher
import co.elvotor.sesame.open.device.CHDevices
import co.elvotor.sesame.open.device.CHHub3
import co.elvotor.sesame.open.device.CHSesameTouchPro
import co.elvotor.sesame.open.device.CHWifiModule2
import app.colorpicker.SettingHost

class NameInputHandler(
    val dialog: InputDialog,
    val target: Any?,
    val extra: Any?,
    val caseIndex: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The two secondary constructors only reorder the arguments and forward them to the primary
     * one.
     */
    constructor(target: Any?, dialog: InputDialog, extra: Any?, caseIndex: Int) : this(dialog, target, extra, caseIndex)

    constructor(target: Any?, extra: Any?, dialog: InputDialog, caseIndex: Int) : this(dialog, target, extra, caseIndex)

    /**
     * p1 is never read; p2 must be a String or the cast throws.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val name = p2 as String
                // Dismissing first means the dialog closes even if a later cast or device call
                // throws.
                dialog.dismiss()
                val sesameTouchFace = target as CHSesameTouchFace
                AppLog.d("devface" , "id${sesameTouchFace.id}--name:${name}")
                val listener = extra as SSMFacePalm

                val device = listener.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                // Each device call gets a SesameResultMapper carrying a number, 0 to 4 in cases 0
                // to 4 and 6 in case 5.
                device.palmChange(sesameTouchFace.id,name, SesameResultMapper(0))
                return Unit
            }
            1 -> {
                val name = p2 as String
                dialog.dismiss()
                val target = target as SSMTouchProFingerprint
                val list = target.fingerprints
                val item = extra as FingerprintItem
                // The item leaves the fragment's fingerprint list before the change is sent; cases
                // 3, 4 and 8 follow the same order for cards, passcodes and IR codes.
                list.remove(item)
                val _device_ = target.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                _device_.fingerPrintsChange(item.id, name, SesameResultMapper(1))
                return Unit
            }
            2 -> {
                val name = p2 as String
                dialog.dismiss()
                val sesameTouchFace = target as CHSesameTouchFace
                AppLog.d("devface" , "id${sesameTouchFace.id}--name:${name}")
                val listener = extra as SesameFaceProFaces

                val device = listener.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                device.faceChange(sesameTouchFace.id,name, SesameResultMapper(2))
                return Unit
            }
            3 -> {
                val name = p2 as String
                dialog.dismiss()
                val target = target as SesameKeyboardCards
                val list = target.cards
                val item = extra as SuiCard
                list.remove(item)
                val _device_ = target.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                _device_.cardChange(item.id, name, SesameResultMapper(3))
                return Unit
            }
            4 -> {
                val name = p2 as String
                dialog.dismiss()
                val target = target as SesameKeyboardPassCode
                val list = target.passCodes
                val item = extra as PassCodeItem
                list.remove(item)
                val _device_ = target.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                _device_.keyBoardPassCodeChange(item.id, name, SesameResultMapper(4))
                return Unit
            }
            5 -> {
                val name = p2 as String
                
                // setWifiPassword is issued before connectWifi, and neither call waits for the
                // other's callback.
                val dCallback = SesameResultMapper(6)
                val _devWM2_ = target as CHWifiModule2
                _devWM2_.setWifiPassword(name, dCallback)
                
                val scanSSIDListFragment = extra as WM2ScanSSIDListFG
                val callback = ConnectResultCallback(scanSSIDListFragment,1)
                _devWM2_.connectWifi(callback)
                
                dialog.dismiss()
                // navigateUp needs a view attached to a navigation host, so it runs only while the
                // fragment is added, not detached and has a view.
                if (scanSSIDListFragment.isAdded && !scanSSIDListFragment.isDetached) {
                    val view = scanSSIDListFragment.view
                    if (view != null) Navigation.findNavController(view).navigateUp()
                }
                
                return Unit
            }
            6 -> {
                val name = p2 as String
                val cHFragment = target as WM2SettingFG
                // A null selected device throws here through !!.
                val _cHDevices_ = cHFragment.deviceViewModel().selectedDevice.value!!
                // The nickname is set on the selected device, while the uploaded record below
                // reads the key, nickname and level from extra, which must also be a
                // CHWifiModule2.
                DeviceInfoHelper.setNickname(_cHDevices_ as CHWifiModule2, name)
                val wifiModule = extra as CHDevices
                // StaticResponseDispatcher(26) handles the upload reply; the label is updated
                // without waiting for it.
                CHLoginAPIManager.putKey(
                    KeyUploadRecord.create((wifiModule as CHWifiModule2).key, DeviceInfoHelper.getNickname(wifiModule), DeviceInfoHelper.getKeyLevel(wifiModule), null),
                    StaticResponseDispatcher(26)
                )
                val view = cHFragment.view
                if (view != null) {
                    // Both the fragment view and the nameTxtv lookup may be null, and in that case
                    // the label is left as it was.
                    val nameView = view.findViewById<TextView>(R.id.nameTxtv)
                    if (nameView != null) {
                        nameView.text = name
                    }
                }
                dialog.dismiss()
                return Unit
            }
            7 -> {
                val name = p2 as String
                val _cHDevices_ = target as CHDevices
                // Same flow as case 6, but for any CHDevices and with the label found on a
                // SettingHost view.
                DeviceInfoHelper.setNickname(_cHDevices_, name)
                CHLoginAPIManager.putKey(
                    KeyUploadRecord.create(_cHDevices_.key, DeviceInfoHelper.getNickname(_cHDevices_), DeviceInfoHelper.getKeyLevel(_cHDevices_), null),
                    StaticResponseDispatcher(26)
                )
                val view = (extra as SettingHost).view
                if (view != null) {
                    val nameView = view.findViewById<TextView>(R.id.nameTxtv)
                    if (nameView != null) {
                        nameView.text = name
                    }
                }
                dialog.dismiss()
                return Unit
            }
            8 -> {
                val name = p2 as String
                dialog.dismiss()
                val target = target as Hub3IRControlFG
                val list = target.irCodes
                val item = extra as IrCode
                list.remove(item)
                val _device_ = target.deviceViewModel().selectedDevice.value as CHHub3
                // Hub3 IR codes use IrResultCallback(9) instead of a SesameResultMapper.
                _device_.irCodeChange(item.id, name, IrResultCallback(9))
                return Unit
            }
            else -> {
                val name = p2 as String
                AppLog.d("hcia", "[hub3]\u8a2d\u5b9a\u5bc6\u78bc")

                val listener = target as Hub3ScanSSIDListFG
                val device = listener.deviceViewModel().selectedDevice.value!! as CHHub3
                // IrResultCallback(12) handles the password reply.
                device.setWifiPassword(name, IrResultCallback(12))

                dialog.dismiss()

                // A fragment that is no longer added or is detached gets no navigation, as in case
                // 5.
                if (!listener.isAdded || listener.isDetached) return Unit

                // Here the navigation view comes from extra, not the fragment, and any exception
                // from findNavController or navigateUp is caught and printed rather than crashing
                // the click.
                val view = extra as View
                try {
                    Navigation.findNavController(view).navigateUp()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return Unit
            }
        }
    }
}
