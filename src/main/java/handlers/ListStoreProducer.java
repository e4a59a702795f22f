/*
 * Adds nothing to ViewModelProducer: kind 0, 1 or any other gives the activity's store, extras or
 * factory.
 */
package handlers;

import co.elvotor.app.tabs.friend.FriendListFG;

/**
 * The friend list's view model store, extras and factory, taken from the host activity.
 */
public final class ListStoreProducer extends ViewModelProducer {
    public ListStoreProducer(FriendListFG fragment, int kind) {
        super(fragment, kind);
    }
}
