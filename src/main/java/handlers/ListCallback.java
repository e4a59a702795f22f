/*
 * One class serves the friend list's three observers, chosen by kind; every call returns Unit so
 * it fits a Kotlin function.
 */
package handlers;

import kotlin.Unit;
import bindings.FriendListBinding;
import co.elvotor.app.tabs.friend.FriendListFG;
import functions.Function;
import viewmodels.FriendViewModel;

/**
 * The friend list's reactions: kind 0 shows a new load state, kind 1 shows a message from the
 * view model, kind 2 (the list's loader) reads the next page when the list is scrolled to its end.
 */
public final class ListCallback implements Function {
    public final FriendListFG fragment;
    public final int kind;

    public ListCallback(FriendListFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 0: {
                // value must be a non-null Integer, since unboxing null throws. The spinner stops
                // for any state but STATE_LOADING, while the adapter gets every state.
                int state = (Integer) value;
                if (state != FriendViewModel.STATE_LOADING) {
                    ((FriendListBinding) this.fragment.getBind()).swipeRefresh.setRefreshing(false);
                }
                this.fragment.adapter2.setState(state);
                break;
            }
            case 1: {
                // A null message means nothing to show, so no toast.
                if (value != null) {
                    app.toast.ToastUtil.show(this.fragment, (String) value);
                }
                break;
            }
            default:
                // Any kind other than 0 and 1 lands here.
                this.fragment.getViewModel().loadMoreFriends();
        }
        return Unit.INSTANCE;
    }
}
