/*
 * Tests the friends features on screen and in the cloud's replies. Users are made by user(), which
 * signs up and in directly through the sign-in service and returns the account's sub; friendships
 * and shared keys are then set up through CHLoginAPIManager. Each test signs its main user in
 * through the account tab with signInWithFriends, works the screens through Screens helpers
 * against whatever dialog is on top, and checks results on screen and through reply and
 * sharedWith. Devices added through the app are remembered in added so that dropKeys can remove
 * their keys after every test.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.ble.ClickScriptEditor;
import app.device.info.DeviceInfoHelper;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHResultState;
import co.elvotor.server.CHUserKey;
import co.elvotor.server.CHUserKeyFriendID;
import co.elvotor.sesame.open.device.CHDevices;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function1;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import y5.i_2;

/**
 * The friends tab: the friend list, a friend's keys, sharing and taking back keys, removing a
 * friend, the options balloon, and friends added as members of a lock. The app has no screen that
 * makes two users friends; the tests do it through the cloud API.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendsTest {
    private MainActivity activity;

    /**
     * Filled by addDevice and read by dropKeys; JUnit makes a new instance for each test, so the
     * list starts empty every time.
     */
    private final List<CHDevices> added = new ArrayList<>();

    @Before
    public void start() {
        // Signs out before the activity starts so no user from an earlier test stays signed in;
        // the signed-out test depends on this.
        AWSMobileClient.getInstance().signOut();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    /** The keys of the devices added here leave the phone, so other tests find their own devices. */
    @After
    public void dropKeys() {
        for (CHDevices device : added) device.dropKey(r -> null);
        Screens.settle();
    }

    /** The password the account tab signs every user up with. */
    private static final String PASSWORD = "PLACEHOLDER_PASSWORD";

    /** Signs a user up and in with the sign-in service (not the app) and gives it a profile. */
    private static String user(String mail) {
        AWSMobileClient client = AWSMobileClient.getInstance();
        // Both results are dropped, so a failed step only shows up later, when a following call or
        // an assertion finds the account not ready.
        Callback none = new Callback() {
            @Override
            public void onResult(Object result) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
        // Signs out first so the sign-up and sign-in act for this mail; the user is left signed
        // in, so later cloud calls run as this user until the next sign-out.
        client.signOut();
        client.signUp(mail, PASSWORD, new HashMap<>(), new HashMap<>(), none);
        client.signIn(mail, PASSWORD, new HashMap<>(), none);
        client.confirmSignIn(Screens.mailedCode(), none);
        CHLoginAPIManager.getUser(r -> null);
        // The sub is returned so callers can name this user when adding friends or sharing keys.
        return client.getUserAttributes().get("sub");
    }

    /** Signs the mail in through the account tab and makes it the friend of each sub. */
    private void signInWithFriends(String mail, String... friends) {
        // The user made last by user() is still signed in, so signing out first lets the account
        // tab sign in the given mail.
        AWSMobileClient.getInstance().signOut();
        Screens.signIn(activity, mail);
        // Runs as the user just signed in, so each sub becomes that user's friend.
        for (String friend : friends) CHLoginAPIManager.addFriend(friend, r -> null);
    }

    /**
     * Collects whatever the callback receives; this works only when the call answers before it
     * returns, since replies.get(0) otherwise throws IndexOutOfBoundsException.
     */
    private static Object reply(Consumer<Function1> call) {
        List<Object> replies = new ArrayList<>();
        call.accept(r -> replies.add(((i_2) r).e));
        return replies.get(0);
    }

    private static CHUserKey[] sharedWith(String sub) {
        return (CHUserKey[]) ((CHResultState) reply(c -> CHLoginAPIManager.devicesWithFriend(sub, c))).getData();
    }

    /** The dialog shown over the activity, else the activity. */
    private View screen() {
        return Screens.shown(activity);
    }

    private boolean shows(String text) {
        return Screens.find(screen(), text) != null;
    }

    private void tap(String text) {
        Screens.tapIn(screen(), text);
    }

    private void tap(int string) {
        // Resolves the string resource through the activity so the text matches what the screen
        // shows.
        tap(activity.getString(string));
    }

    /** Registers the device in range and waits until its screen opens. */
    private CHDevices addDevice(String model) {
        Screens.click(activity, R.id.deviceListFG);
        Screens.click(activity, R.id.add_button);
        tap(model);
        NavController nav = Navigation.findNavController(activity, R.id.nav_host);
        // Waits, for up to 100 settles, while the scan screen is still the current destination, so
        // the selection read next is taken after registration.
        for (int i = 0; i < 100 && nav.getCurrentDestination().getId() == R.id.scanNewDeviceFG; i++) Screens.settle();
        CHDevices device = new ViewModelProvider(activity).get(DeviceViewModel.class).selectedDevice.getValue();
        added.add(device);
        return device;
    }

    /** A key of a device that only the cloud knows, held by the signed-in user as its owner. */
    private static CHUserKey ownKey(String name) {
        // A random UUID gives each call its own device id; putKey stores the key in the cloud for
        // the signed-in user.
        CHUserKey key = new CHUserKey(UUID.randomUUID().toString(), "ssm5", "0", "00", "00", name, 0, 0);
        CHLoginAPIManager.putKey(key, r -> null);
        return key;
    }

    /** The devices the share screen offers. */
    private List<?> pickable() {
        return ((ClickScriptEditor) ((RecyclerView) activity.findViewById(R.id.device_list)).getAdapter()).c;
    }

    /** Taps the share screen's row of the device. */
    private void pick(CHDevices device) {
        RecyclerView list = activity.findViewById(R.id.device_list);
        // indexOf gives -1 when the device is not offered, and then no holder is found; scrolling
        // first lays the row out, since findViewHolderForAdapterPosition returns null for rows not
        // bound.
        int position = pickable().indexOf(device);
        list.scrollToPosition(position);
        Screens.settle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    private void friendsTab() {
        Screens.click(activity, R.id.friendListFG);
    }

    private RecyclerView friendList() {
        return activity.findViewById(R.id.friend_list);
    }

    /** Drags the list down from its top and lets go, as a user pulls to refresh. */
    private void pullDown(View list) {
        View layout = list;
        while (!(layout instanceof SwipeRefreshLayout)) layout = (View) layout.getParent();
        // Starts 10 px below the top and moves down 25 times by 40 px, 1000 px in all, enough to
        // set the layout refreshing.
        drag(layout, 10, 40, 25);
        // Robolectric draws no frames, so the spinner's animation, whose end starts the refresh, is
        // ended here.
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        try {
            // onAnimationEnd is protected on View, so reflection is needed to call it on the
            // layout's child at index 1.
            Method end = View.class.getDeclaredMethod("onAnimationEnd");
            end.setAccessible(true);
            end.invoke(((SwipeRefreshLayout) layout).getChildAt(1));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Screens.settle();
    }

    /** Drags the list up with a finger, as a user scrolls it towards its end. */
    private void dragUp(View list) {
        // Starts 10 px above the bottom and moves up 60 times by 100 px, so the finger travels
        // 6000 px and the list scrolls to its end.
        drag(list, list.getHeight() - 10, -100, 60);
        Screens.settle();
    }

    /** A finger down at fromY in the middle of the view, moved by step pixels each 20 ms, then lifted. */
    private static void drag(View view, float fromY, float step, int moves) {
        // All events share the down time t; each move comes 20 ms after the one before, and the up
        // comes 20 ms after the last move, at the same spot.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= moves; i++) view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, fromY + step * i, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * (moves + 1), MotionEvent.ACTION_UP, x, fromY + step * moves, 0));
    }

    @Test
    public void theListShowsItsEmptyViewUntilAPullFindsAFriend() {
        String bob = user("bob.list@example.com");
        signInWithFriends("ann.list@example.com");
        friendsTab();
        assertTrue(shows(activity.getString(R.string.no_friends)));
        CHLoginAPIManager.addFriend(bob, r -> null);
        // The friend is added in the cloud after the list has loaded, so only the pull brings in
        // the new row.
        pullDown(friendList());
        assertTrue(shows("bob.list@example.com"));
        assertFalse(shows(activity.getString(R.string.no_friends)));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilNoneIsLeft() {
        List<String> friends = new ArrayList<>();
        // 51 friends fill one page of 50 and leave exactly one for the next page.
        for (int i = 0; i < 51; i++) friends.add(user("page" + i + "@example.com"));
        signInWithFriends("ann.pages@example.com", friends.toArray(new String[0]));
        friendsTab();
        // A page holds 50 friends; the footer follows them and offers more. Scrolled there with no
        // finger on the list, it asks for nothing.
        assertEquals(51, friendList().getAdapter().getItemCount());
        friendList().scrollToPosition(50);
        Screens.settle();
        assertTrue(shows(activity.getString(R.string.pull_up_to_load_more)));
        assertEquals(51, friendList().getAdapter().getItemCount());
        friendList().scrollToPosition(0);
        Screens.settle();
        dragUp(friendList());
        // The drag loads the second page: 51 friends plus the footer make 52 rows.
        assertEquals(52, friendList().getAdapter().getItemCount());
        // The next page is empty: the footer says so, and further scrolling asks for nothing.
        dragUp(friendList());
        dragUp(friendList());
        assertTrue(shows("page50@example.com"));
        assertTrue(shows(activity.getString(R.string.load_more_no_more)));
        assertEquals(52, friendList().getAdapter().getItemCount());
    }

    @Test
    public void signedOutTheListShowsTheRefusalAndStaysEmpty() {
        // With no one signed in, the list's request is refused with a toast and the empty view
        // shows.
        friendsTab();
        assertEquals("Not signed in", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(activity.getString(R.string.no_friends)));
    }

    @Test
    public void aFriendsDetailListsTheKeysSharedWithThemAndTheirAddress() {
        String bob = user("bob.detail@example.com");
        signInWithFriends("ann.detail@example.com", bob);
        CHUserKey door = ownKey("Front door");
        friendsTab();
        tap("bob.detail@example.com");
        assertTrue(shows(activity.getString(R.string.no_shared_keys)));
        // The info button opens a popup with the address the friend signed up with; tapping the
        // popup shows the same text as a toast.
        tap(R.string.friend_register_info);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        assertEquals("Signed up with bob.detail@example.com", ((TextView) popup.getContentView()).getText().toString());
        popup.getContentView().performClick();
        assertEquals("Signed up with bob.detail@example.com", ShadowToast.getTextOfLatestToast());
        // Shared at level 2 in the cloud; after a pull the list shows it with the guest label.
        CHLoginAPIManager.giveFriendDevice(new CHUserKeyFriendID(door.withKeyLevel(2), bob), r -> null);
        pullDown(activity.findViewById(R.id.friend_device_list));
        assertTrue(shows("Front door"));
        assertTrue(shows(activity.getString(R.string.key_level_guest)));
        assertFalse(shows(activity.getString(R.string.no_shared_keys)));
    }

    @Test
    public void sharingAKeyGivesTheFriendTheLevelPickedInTheSheet() {
        String bob = user("bob.share@example.com");
        signInWithFriends("ann.share@example.com", bob);
        CHDevices lock = addDevice("Sesame 5");
        friendsTab();
        tap("bob.share@example.com");
        // For an owned device the sheet offers authorize, lock and unlock; unlock gives the friend
        // level 1, which the list labels manager.
        tap(R.string.share_key);
        pick(lock);
        assertTrue(shows(activity.getString(R.string.authorize)));
        assertTrue(shows(activity.getString(R.string.lock)));
        tap(R.string.unlock);
        assertEquals(activity.getString(R.string.friend_device_given), ShadowToast.getTextOfLatestToast());
        assertTrue(shows("Sesame 5"));
        assertTrue(shows(activity.getString(R.string.key_level_manager)));
        CHUserKey[] shared = sharedWith(bob);
        assertEquals(1, shared.length);
        assertEquals(String.valueOf(lock.getDeviceId()), shared[0].getDeviceUUID());
        assertEquals(Integer.valueOf(1), shared[0].getKeyLevel());
        assertEquals("Sesame 5", shared[0].getDeviceName());
    }

    @Test
    public void aManagerSharesNoOwnerKeyAndAGuestHasNothingToShare() {
        String bob = user("bob.levels@example.com");
        signInWithFriends("ann.levels@example.com", bob);
        CHDevices lock = addDevice("Sesame Bot 2");
        // At level 1 the sheet offers unlock and lock but not authorize; after the level is set to
        // 2, the device is no longer offered at all.
        DeviceInfoHelper.setKeyLevel(lock, 1);
        friendsTab();
        tap("bob.levels@example.com");
        tap(R.string.share_key);
        pick(lock);
        assertFalse(shows(activity.getString(R.string.authorize)));
        assertTrue(shows(activity.getString(R.string.unlock)));
        assertTrue(shows(activity.getString(R.string.lock)));
        ShadowDialog.getLatestDialog().dismiss();
        DeviceInfoHelper.setKeyLevel(lock, 2);
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();
        tap(R.string.share_key);
        assertFalse(pickable().contains(lock));
    }

    @Test
    public void sharingWithSomeoneNoLongerAFriendShowsTheRefusal() {
        String bob = user("bob.gone@example.com");
        signInWithFriends("ann.gone@example.com", bob);
        CHDevices lock = addDevice("Sesame 5");
        friendsTab();
        tap("bob.gone@example.com");
        tap(R.string.share_key);
        // The friendship is removed after the share screen opened, so the cloud refuses the key
        // when it is given and the share screen stays open.
        CHLoginAPIManager.deleteFriend(bob, r -> null);
        pick(lock);
        tap(R.string.lock);
        assertEquals("Not a friend: " + bob, ShadowToast.getTextOfLatestToast());
        assertTrue(shows(activity.getString(R.string.select_device_to_share)));
    }

    @Test
    public void takingAKeyBackRemovesItFromTheFriend() {
        String bob = user("bob.back@example.com");
        signInWithFriends("ann.back@example.com", bob);
        CHLoginAPIManager.giveFriendDevice(new CHUserKeyFriendID(ownKey("Back door").withKeyLevel(1), bob), r -> null);
        friendsTab();
        tap("bob.back@example.com");
        tap("Back door");
        tap(R.string.deleteKey);
        assertFalse(shows("Back door"));
        assertEquals(0, sharedWith(bob).length);
    }

    @Test
    public void aManagerCannotTakeBackAnotherManagersKey() {
        // The three users are made in turn, so carl is left signed in: the door key is carl's, and
        // carl befriends ann and bob and gives each of them level 1.
        String ann = user("ann.peer@example.com");
        String bob = user("bob.peer@example.com");
        user("carl.peer@example.com");
        CHUserKey door = ownKey("Side door");
        for (String friend : new String[]{ann, bob}) {
            CHLoginAPIManager.addFriend(friend, r -> null);
            CHLoginAPIManager.giveFriendDevice(new CHUserKeyFriendID(door.withKeyLevel(1), friend), r -> null);
        }
        signInWithFriends("ann.peer@example.com", bob);
        friendsTab();
        tap("bob.peer@example.com");
        tap("Side door");
        // Ann, herself at level 1, tries to take back bob's key; a toast refuses it and the key
        // stays both in the list and in the cloud.
        tap(R.string.deleteKey);
        assertEquals("Cannot remove a key of the same level", ShadowToast.getTextOfLatestToast());
        assertTrue(shows("Side door"));
        assertEquals(1, sharedWith(bob).length);
    }

    @Test
    public void removingAFriendClosesTheDetailAndDropsThemFromTheList() {
        String bob = user("bob.remove@example.com");
        String cid = user("cid.remove@example.com");
        signInWithFriends("ann.remove@example.com", bob, cid);
        friendsTab();
        tap("bob.remove@example.com");
        // The first tap starts the removal and the second, on the same text, confirms it;
        // afterwards only cid is listed.
        tap(R.string.delete_friend);
        tap(R.string.delete_friend);
        assertTrue(shows("cid.remove@example.com"));
        assertFalse(shows("bob.remove@example.com"));
        // The cloud's friend list, asked with a null argument, must also hold just one friend.
        assertEquals(1, ((Object[]) ((CHResultState) reply(c -> CHLoginAPIManager.getFriends(null, c))).getData()).length);
    }

    @Test
    public void thePlusButtonOffersTheOptionsAndNewNameRetitlesTheScreen() {
        friendsTab();
        Screens.click(activity, R.id.btn_add);
        PopupWindow balloon = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(balloon.isShowing());
        assertNotNull(Screens.find(balloon.getContentView(), activity.getString(R.string.option_card_edit)));
        assertNotNull(Screens.find(balloon.getContentView(), activity.getString(R.string.option_device_card)));
        // Tapping an option closes the balloon; new name then asks for the title in a dialog whose
        // custom view holds the EditText as its first child.
        Screens.tapIn(balloon.getContentView(), activity.getString(R.string.option_new_name));
        assertFalse(balloon.isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText("My friends");
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
        assertEquals("My friends", activity.getTitle().toString());
    }

    @Test
    public void aFriendAddedAsMemberGetsTheChosenLevelAndCanBeRemoved() {
        String bob = user("bob.member@example.com");
        signInWithFriends("ann.member@example.com", bob);
        addDevice("Sesame 2");
        tap("Settings");
        Screens.click(activity, R.id.settings_member_title);
        // Full-function access is picked before the friend, and the friend is then given level 1.
        tap(R.string.admimenu_fullfunction);
        tap("bob.member@example.com");
        View members = activity.findViewById(R.id.item_list);
        assertNotNull(Screens.find(members, "bob.member@example.com"));
        assertEquals(Integer.valueOf(1), sharedWith(bob)[0].getKeyLevel());
        // Her own row offers nothing.
        Screens.tapIn(members, "ann.member@example.com");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Screens.tapIn(members, "bob.member@example.com");
        // This action on bob's row removes him as a member, both from the list and from the keys
        // shared with him.
        tap(R.string.invite_guest_action);
        assertNull(Screens.find(members, "bob.member@example.com"));
        assertEquals(0, sharedWith(bob).length);
    }
}
