/*
 * Casts its argument to i_2 and posts the handling to the main looper, because
 * MutableLiveData.setValue must run on the main thread.
 */
package viewmodels;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

import co.elvotor.server.CHResultState;
import co.elvotor.server.CHUser;
import y5.i_2;

/**
 * Takes a page of friends from the server into the view model, on the main thread: kind 0 the
 * first page (replacing the list), kind 1 a following page (appended).
 */
public final class FriendResultCallback implements Function1 {
    public final FriendViewModel viewModel;
    public final int kind;

    public FriendResultCallback(FriendViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object result) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(((i_2) result).e));
        return Unit.INSTANCE;
    }

    private void deliver(Object value) {
        Throwable error = i_2.a(value);
        // A failure sets the state back to STATE_MORE, so loadMoreFriends may try again, and sends
        // the message as a list event.
        if (error != null) {
            viewModel.listState.setValue(FriendViewModel.STATE_MORE);
            viewModel.listEvent.setValue(error.getMessage());
            return;
        }
        CHUser[] page = (CHUser[]) ((CHResultState) value).getData();
        // Any kind other than 0 appends: 20 friends shown plus a page of 10 gives 30.
        ArrayList<CHUser> list = kind == 0 ? new ArrayList<>() : new ArrayList<>(viewModel.friends.g());
        list.addAll(Arrays.asList(page));
        viewModel.friends.f(list);
        // Only an empty page ends loading; a short page that is not empty still leaves STATE_MORE.
        viewModel.listState.setValue(page.length == 0 ? FriendViewModel.STATE_END : FriendViewModel.STATE_MORE);
    }
}
