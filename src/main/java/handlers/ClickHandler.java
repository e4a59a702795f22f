/*
 * One class covers every step of removing a friend and passes new instances of itself, with the
 * next kind, to the following step. A tap with any kind but 0 builds the sheet whose item carries
 * kind 2. Kind 2's invoke sends the delete request with a kind 3 instance as its callback, and
 * that answer is posted to the UI thread before the view model changes.
 */
package handlers;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.device.util.AppUtils;
import app.dialog.sheet.ActionSheet;
import app.dialog.style.ActionStyle;
import app.dialogitems.ActionItem;
import app.dialogoptions.DialogStyle;
import app.dialogoptions.DialogTheme;
import co.elvotor.app.R;
import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import y5.i_2;

/**
 * The friend detail's actions: kind 0 opens the list of the user's devices to give the friend;
 * kind 1 asks whether to remove the friend, kind 2 (the sheet's item) removes the friend on the
 * server and kind 3 takes the server's answer.
 */
public final class ClickHandler implements View.OnClickListener, Function1 {
    public final FriendDetailFG fragment;
    public final int kind;

    public ClickHandler(FriendDetailFG fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                AppUtils.navigate(this.fragment, R.id.action_friendDetailFG_to_friendSelectLockerListFG);
                break;
            default: {
                CHUser friend = this.fragment.getViewModel().selectedFriend.getValue();
                // The friend is read at tap time, so a null selectedFriend throws; a null nickname
                // makes the email the sheet's title.
                String name = friend.getNickname() == null ? friend.getEmail() : friend.getNickname();
                ActionSheet sheet = new ActionSheet(name, "", DialogStyle.IOS, DialogTheme.LIGHT);
                sheet.getItems().add(new ActionItem(this.fragment.getString(R.string.delete_friend), ActionStyle.NEGATIVE, new ClickHandler(this.fragment, 2)));
                sheet.show((AppCompatActivity) this.fragment.requireActivity());
            }
        }
    }

    @Override
    public Object invoke(Object value) {
        switch (this.kind) {
            case 2: {
                CHUser friend = this.fragment.getViewModel().selectedFriend.getValue();
                CHLoginAPIManager.deleteFriend(friend.getSub(), new ClickHandler(this.fragment, 3));
                break;
            }
            default: {
                // Posting moves showRemoved onto the UI thread; with no view the answer is
                // dropped.
                View root = this.fragment.getView();
                if (root != null) {
                    root.post(() -> showRemoved(((i_2) value).e));
                }
            }
        }
        return Unit.INSTANCE;
    }

    private void showRemoved(Object result) {
        Throwable error = i_2.a(result);
        if (error != null) {
            app.toast.ToastUtil.show(this.fragment, error.getMessage());
            return;
        }
        // Only a result without a Throwable from i_2.a reaches here; the friend removed is
        // selectedFriend as read now, not at tap time.
        this.fragment.getViewModel().removeFriend(this.fragment.getViewModel().selectedFriend.getValue());
    }
}
