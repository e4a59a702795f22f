/*
 * On tap, reads the selected friend from the view model and shows a tooltip at anchor with the
 * friend's e-mail placed into a string resource.
 */
package actions;

import android.view.View;

import co.elvotor.app.R;
import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.server.CHUser;

/**
 * The friend detail's register row (kind 7): shows over the screen the e-mail address the friend
 * signed up with; tapping it shows the address as a message.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final FriendDetailFG fragment;
    public final int kind;
    public final View anchor;

    public ActionClickListener(FriendDetailFG fragment, int kind, View anchor) {
        this.fragment = fragment;
        this.kind = kind;
        this.anchor = anchor;
    }

    @Override
    public void onClick(View view) {
        // The friend is read at click time, so the tooltip shows whoever is selected then; kind
        // does not change what happens.
        CHUser friend = this.fragment.getViewModel().selectedFriend.getValue();
        this.fragment.showTooltip(this.anchor, this.fragment.getString(R.string.friend_register_mail, friend.getEmail()));
    }
}
