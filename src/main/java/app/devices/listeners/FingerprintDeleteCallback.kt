/*
 * Two-step fingerprint delete callback whose step is fixed by the constructor used. The step-0
 * instance asks the selected device to delete the entry's id and passes a step-1 instance as the
 * device callback. That instance posts a PostedRunnable to the view and syncs an empty name for
 * the entry. Neither step reads the invoke argument.
 */
package app.devices.listeners

import android.view.View

import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProFingerprint
import co.elvotor.sesame.open.device.CHSesameTouchPro
import tasks.PostedRunnable

class FingerprintDeleteCallback private constructor(
    val view: View,
    val fingerprint: SSMTouchProFingerprint,
    val entry: FingerprintItem,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Builds the step-1 instance that step 0 hands to fingerPrintDelete as its callback.
     */
    constructor(view: View, fingerprint: SSMTouchProFingerprint, entry: FingerprintItem) : this(view, fingerprint, entry, 1)

    /**
     * Builds the step-0 instance; only the argument order tells the two constructors apart.
     */
    constructor(fingerprint: SSMTouchProFingerprint, entry: FingerprintItem, view: View) : this(view, fingerprint, entry, 0)

    override fun invoke(action: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val device = fingerprint.deviceViewModel().selectedDevice.value as CHSesameTouchPro
                val id = entry.id
                val itemView = view
                val owner = fingerprint
                val item = entry
                val callback = FingerprintDeleteCallback(itemView, owner, item)
                device.fingerPrintDelete(id, callback)
                return Unit
            }
            else -> {
                val source = fingerprint
                val itemView = view
                val task = PostedRunnable(source, 14, entry)
                itemView.post(task)
                val entryId = entry.id
                source.syncEntryName(entryId, "", "f", false)
                return Unit
            }
        }
    }
}
