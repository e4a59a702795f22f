/*
 * One click listener serves several device screens, and caseIndex chooses the action. Cases 0 and
 * 1 insert a device into a connector or Wi-Fi module with a SesameInsertCallback. Case 2 opens a
 * delete-key action sheet for a friend's key, and case 3 launches a guest-share coroutine. Any
 * other index picks a Wi-Fi network for a Hub3. The four untyped fields are cast per case, so each
 * case works only with the argument types its caller supplied; a mismatch throws
 * ClassCastException at click time.
 */
package app.devices.listeners

import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import co.elvotor.app.R
import co.elvotor.app.tabs.devices.hub3.setting.Hub3ScanSSIDListFG
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProSelectLockerListFG
import co.elvotor.app.tabs.devices.wm2.setting.WM2SelectLockerListFG
import co.elvotor.app.tabs.friend.FriendDetailFG
import co.elvotor.server.CHUser
import co.elvotor.server.CHUserKey
import co.elvotor.sesame.open.device.CHDevices
import co.elvotor.sesame.open.device.CHHub3
import co.elvotor.sesame.open.device.CHSesameConnector
import co.elvotor.sesame.open.device.CHWifiModule2
import app.colorpicker.BaseDeviceFragment
import app.colorpicker.BaseFragment
import app.colorpicker.GuestAction
import app.colorpicker.SettingHost
import app.colorpicker.ShareGuestCoroutine
import app.ble.WifiSelectRunnable
import app.ir.IrResultCallback
import style.DialogStyle
import style.ActionStyle
import sheet.ActionSheet
import action.ActionItem
import friend.FriendKeyHandler
import hub3.WifiNetwork
import logging.AppLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockerClickListener : View.OnClickListener {
    /**
     * Meaning varies by case: a list fragment in 0 and 1, a CHUserKey in 2, a SettingHost in 3 and
     * a WifiNetwork otherwise.
     */
    val target: Any?
    val device: Any?
    val container: Any?
    val anchor: Any?
    val caseIndex: Int

    /**
     * Fits case 2 and the Hub3 case, which cast device to a fragment and anchor to a RecyclerView.
     */
    constructor(target: Any?, device: BaseFragment, container: View, anchor: RecyclerView, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.device = device
        this.container = container
        this.anchor = anchor
    }

    /**
     * Fits cases 0, 1 and 3, which cast device to CHDevices. anchor and container stay untyped
     * because they hold a TextView and a view in cases 0 and 1 but a CHUser and a GuestAction in
     * case 3.
     */
    constructor(target: BaseDeviceFragment<*>, device: CHDevices, anchor: Any?, container: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.device = device
        this.anchor = anchor
        this.container = container
    }

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val listener = target as SSMTouchProSelectLockerListFG
                val connector = listener.deviceViewModel().selectedDevice.value as CHSesameConnector
                val redColorBtn = anchor as TextView
                val rootView = container as View
                val deviceMetaData = device as CHDevices
                
                // The same SesameInsertCallback type serves cases 0 and 1; here the root view is
                // only known as a View, while case 1 casts it to RecyclerView.
                connector.insertSesame(
                    deviceMetaData,
                    SesameInsertCallback(
                        listener,
                        deviceMetaData,
                        redColorBtn,
                        rootView
                    )
                )
                return
            }
            1 -> {
                val target = target as WM2SelectLockerListFG
                // Unlike case 0, a null selected device throws NullPointerException here through
                // !!.
                val selectEmote = target.deviceViewModel().selectedDevice.value!! as CHWifiModule2
                val redColorBtn = anchor as TextView
                val rootView = container as RecyclerView
                val deviceMetaData = device as CHDevices
                
                selectEmote.insertSesames(
                    deviceMetaData,
                    SesameInsertCallback(target, deviceMetaData, redColorBtn, rootView)
                )
                return
            }
            2 -> {
                val listener = anchor as RecyclerView
                val user = target as CHUserKey
                val dialogName = user.deviceName.toString()
                
                val alert = ActionSheet(dialogName, "", DialogStyle.IOS)
                val sesames = (device as FriendDetailFG).viewModel.devices.value.map { it.keyIndex }
                
                // The single action is styled NEGATIVE and hands the delete to FriendKeyHandler
                // with the fragment, key, row view and list.
                val actionItem = ActionItem(
                    (device as FriendDetailFG).getString(R.string.deleteKey),
                    ActionStyle.NEGATIVE,
                    FriendKeyHandler(device as FriendDetailFG, user, container as View, listener)
                )
                
                alert.actions.add(actionItem)
                alert.show((device as FriendDetailFG).activity as AppCompatActivity)
                return
            }
            3 -> {
                // This local shadows the container field, which is why the GuestAction below is
                // read through this.container.
                val container = target as SettingHost
                val lifecycleScope = container.viewLifecycleOwner.lifecycleScope
                val ioDispatcher = Dispatchers.IO
                val deviceMetaData = device as CHDevices
                val targetUser = anchor as CHUser
                val view = this.container as GuestAction
                
                val shareGuestCoroutine: suspend CoroutineScope.() -> Unit = { ShareGuestCoroutine(deviceMetaData, targetUser, container, view) }
                // Runs on Dispatchers.IO inside the view lifecycle scope, so the work is cancelled
                // when the fragment's view is destroyed.
                lifecycleScope.launch(ioDispatcher, block = shareGuestCoroutine)
                return
            }
            else -> {
                val network = target as WifiNetwork
                AppLog.d("hcia", "[hub3]\u9078\u5230WiFi:${network.ssid}")
                
                val listener = device as Hub3ScanSSIDListFG
                val selectEmote = listener.deviceViewModel().selectedDevice.value!! as CHHub3
                // IrResultCallback(11) receives the reply to the SSID request; the UI step below
                // runs without waiting for it.
                selectEmote.setWifiSSID(network.ssid, IrResultCallback(11))
                
                val recyclerView = anchor as RecyclerView
                val itemView = container as View
                // Posting defers the list update until after this click returns, through the
                // view's UI thread queue.
                itemView.post(WifiSelectRunnable(recyclerView, listener, network, itemView, 7))
                return
            }
        }
    }
}
