/*
 * Same as ListStoreProducer for the picker fragment: kind alone chooses what the activity hands
 * back.
 */
package handlers;

import co.elvotor.app.tabs.friend.FriendSelectLockerListFG;

/**
 * The device picker's view model store, extras and factory, taken from the host activity.
 */
public final class SelectStoreProducer extends ViewModelProducer {
    public SelectStoreProducer(FriendSelectLockerListFG fragment, int kind) {
        super(fragment, kind);
    }
}
