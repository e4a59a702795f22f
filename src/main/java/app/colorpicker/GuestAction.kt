package app.colorpicker

import co.elvotor.server.CHUser

/** Told the user a guest key was shared with, once the share succeeds. */
typealias GuestAction = (CHUser) -> Unit

/** The same action, under the name ShareGuestCoroutine takes it by. */
typealias GuestCallback = GuestAction

/** The member list updates of DeviceActionHandler are HostTask kinds 1 to 3. */
typealias ViewUpdateRunnable = HostTask
