/*
 * Runs when an item of the give-device sheet is picked. It asks FriendSelectLockerListFG to give
 * the stored device to the friend at the stored role. The picked item passed to invoke is ignored.
 */
package app.friend;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import co.elvotor.app.tabs.friend.FriendSelectLockerListFG;
import co.elvotor.sesame.open.device.CHDevices;

/**
 * An item of the give-device sheet: gives the device to the friend shown with the key level of
 * the item, 0 to authorize, 1 to unlock and 2 to lock.
 */
public final class DeviceActionHandler implements Function1 {
    public final FriendSelectLockerListFG fragment;
    public final CHDevices device;
    public final int role;

    public DeviceActionHandler(FriendSelectLockerListFG fragment, CHDevices device, int role) {
        this.fragment = fragment;
        this.device = device;
        this.role = role;
    }

    /**
     * A shorthand constructor for role 2, the lock level.
     */
    public DeviceActionHandler(CHDevices device, FriendSelectLockerListFG fragment) {
        this(fragment, device, 2);
    }

    @Override
    public Object invoke(Object actionItem) {
        FriendSelectLockerListFG.giveDeviceToFriend(this.fragment, this.device, this.role);
        // Returns Unit because it stands in for a Kotlin function that returns Unit.
        return Unit.INSTANCE;
    }
}
