/*
 * Holds the friend list and its paging state. loadFriends and loadMoreFriends start server reads
 * whose FriendResultCallback replaces or extends friends and sets listState, while removeFriend
 * edits the list locally. The list is never changed in place: each change builds a new ArrayList
 * and hands it to friends.f.
 */
package viewmodels;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;

/**
 * The friends tab's state: the friend list read page by page from the server, its load state,
 * the friend being shown and the devices shared with that friend.
 */
public class FriendViewModel extends ViewModel {
    /** Load states, as LoadMoreAdapter shows them: loading, more to load, everything loaded. */
    public static final int STATE_LOADING = 0;
    public static final int STATE_MORE = 1;
    public static final int STATE_END = 3;

    public final StateValue<List<CHUser>> friends = new StateValue<>(new ArrayList<>());
    public final MutableLiveData<Integer> listState = new MutableLiveData<>();
    public final MutableLiveData<String> listEvent = new MutableLiveData<>();
    public final MutableLiveData<CHUser> selectedFriend = new MutableLiveData<>();
    public final StateValue<List<CHUserKey>> devices = new StateValue<>(new ArrayList<>());
    public boolean initialized;

    /**
     * Reads the first page of friends again; the list is replaced when it arrives.
     */
    public void loadFriends() {
        initialized = true;
        listState.setValue(STATE_LOADING);
        CHLoginAPIManager.getFriends(null, new FriendResultCallback(this, 0));
    }

    /**
     * Reads the page after the friends already listed, unless a read is running or all are read.
     */
    public void loadMoreFriends() {
        Integer state = listState.getValue();
        // A null state, before any load, lets the read go ahead; STATE_LOADING or STATE_END return
        // early, so at most one read runs and none follows the last page.
        if (state != null && state != STATE_MORE) {
            return;
        }
        listState.setValue(STATE_LOADING);
        List<CHUser> list = friends.g();
        // The cursor is the sub of the last listed friend; with an empty list null is sent, as for
        // the first page.
        CHLoginAPIManager.getFriends(list.isEmpty() ? null : list.get(list.size() - 1).getSub(), new FriendResultCallback(this, 1));
    }

    /**
     * Takes a removed friend out of the list.
     */
    public void removeFriend(CHUser friend) {
        ArrayList<CHUser> list = new ArrayList<>(friends.g());
        // list.remove compares by equals and drops only the first match.
        list.remove(friend);
        friends.f(list);
        // The selection is cleared only when it is this very object, compared with ==.
        if (selectedFriend.getValue() == friend) {
            selectedFriend.setValue(null);
        }
    }
}
