/*
 * One object serves as both the menu action and the server callback. invoke with a y5.i_2 is the
 * server's answer, while any other argument starts the removal and passes this same object along
 * as the callback.
 */
package friend;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.common.TaskRunnable;
import co.elvotor.app.tabs.friend.FriendDetailFG;
import co.elvotor.server.CHDeviceIDFriendID;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHUser;
import co.elvotor.server.CHUserKey;

/**
 * The "delete key" action of a friend's key row: given the picked action, it takes the friend's key
 * for the device back on the server; given the server's answer, it drops the row from the
 * friend's device list once the key is gone (TaskRunnable kind 8), or shows the refusal.
 */
public final class FriendKeyHandler implements Function1 {
    public final FriendDetailFG fragment;
    public final CHUserKey key;
    public final View rowView;
    public final RecyclerView recyclerView;

    public FriendKeyHandler(FriendDetailFG fragment, CHUserKey key, View rowView, RecyclerView recyclerView) {
        this.fragment = fragment;
        this.key = key;
        this.rowView = rowView;
        this.recyclerView = recyclerView;
    }

    @Override
    public final Object invoke(Object obj) {
        // A y5.i_2 argument is the answer to the removal call below; any other argument is the
        // picked action.
        if (obj instanceof y5.i_2) {
            // Null means the removal succeeded; otherwise it is the server's error.
            Throwable error = y5.i_2.a(((y5.i_2) obj).e);
            if (error == null) {
                // View.post runs the row update on the main thread, after this callback has
                // returned.
                this.recyclerView.post(new TaskRunnable(this.fragment, this.key, this.recyclerView, 8));
            } else {
                // Posted the same way, so the error's message is shown from the main thread.
                this.recyclerView.post(() -> app.toast.ToastUtil.show(this.fragment, error.getMessage()));
            }
            return Unit.INSTANCE;
        }
        // The friend the screen currently shows; checkNotNull throws if no friend is selected.
        CHUser friend = this.fragment.getViewModel().selectedFriend.getValue();
        Intrinsics.checkNotNull(friend);
        // Passing this as the callback routes the server's answer back into invoke, which then
        // takes the first branch.
        CHLoginAPIManager.removeFriendDevice(new CHDeviceIDFriendID(this.key.getDeviceUUID(), friend.getSub()), this);
        return Unit.INSTANCE;
    }
}
