/*
 * Drives the app's main activity under Robolectric to test a lock's settings screen for Sesame 2
 * and Sesame 5: auto-lock, notifications, lock positions, guest keys, key sharing by QR code,
 * members, renaming, reset and removal, history paging, push messages and hands-free mode. Each
 * test signs in through the shared Screens helpers, adds a lock from those in range (which opens
 * its room), then taps texts or ids and checks the view text, navigation destination, the lock's
 * own settings or the key store. Locks are collected in `added` as they are added, so the teardown
 * can drop their keys. The key-store helpers wait on callback replies by settling the main looper,
 * because those replies arrive asynchronously.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.device.info.DeviceInfoHelper;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.app.tabs.devices.ssm2.room.MainRoomFG;
import co.elvotor.app.tabs.devices.ssm2.setting.angle.SSMCellView;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.db.CHDB;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.open.CHAccountManager;
import co.elvotor.sesame.open.CHBleManager;
import co.elvotor.sesame.open.CHDeviceManager;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesame2;
import co.elvotor.sesame.open.device.CHSesame5;
import co.receiver.MyFirebaseMessagingService;
import co.receiver.widget.SesameForegroundService;
import com.amazonaws.mobile.client.AWSMobileClient;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import y5.i_2;

/** A Sesame 2 or 5 beyond its room: its settings, keys, members, lock position, hands-free mode and history. */
@RunWith(RobolectricTestRunner.class)
public class LocksTest {
    /**
     * Replaced by each call to start(), which tests that switch users call again, so the helpers
     * always act on the latest activity.
     */
    private MainActivity activity;
    /**
     * Filled by add() and by aLockOutOfReachIsNotRemoved. Read only in the teardown.
     */
    private final List<CHDevices> added = new ArrayList<>();

    @Before
    public void start() {
        // Signs out before the activity is built, so every test starts without a user whatever an
        // earlier test left behind.
        AWSMobileClient.getInstance().signOut();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    /** Leaves no user signed in and no key of this test's locks behind, for the tests that follow. */
    @After
    public void forgetTheLocks() {
        AWSMobileClient.getInstance().signOut();
        // The reply is ignored; storedWorkDone() afterwards waits for the key store to catch up.
        for (CHDevices lock : added) lock.dropKey(r -> null);
        storedWorkDone();
    }

    /** The dialog shown over the activity, or the activity. */
    private View screen() {
        return Screens.shown(activity);
    }

    /**
     * Searches the dialog when one is shown, so a text behind an open dialog counts as not shown.
     */
    private boolean shows(String text) {
        return Screens.find(screen(), text) != null;
    }

    private void click(String text) {
        Screens.tapIn(screen(), text);
    }

    /**
     * Id clicks go through the activity, not screen(), so they reach the activity's views even
     * while a dialog is open.
     */
    private void click(int id) {
        Screens.click(activity, id);
    }

    private void back() {
        activity.onBackPressed();
        Screens.settle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The id of the navigation graph destination now shown in nav_host, compared against R.id
     * values such as mainRoomFG.
     */
    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    private DeviceViewModel devices() {
        return new ViewModelProvider(activity).get(DeviceViewModel.class);
    }

    /** Adds the lock from the devices in range; its room opens once it is registered. */
    private CHDevices add(String model) {
        click(R.id.deviceListFG);
        click(R.id.add_button);
        click(model);
        // Gives up after 50 settles without failing; a Sesame 2 opens mainRoomFG and a Sesame 5
        // opens mainRoomSS5FG, so both are accepted.
        for (int i = 0; i < 50 && destination() != R.id.mainRoomFG && destination() != R.id.mainRoomSS5FG; i++) Screens.settle();
        // The view model's selected device is taken to be the lock just added, once its room is
        // open.
        added.add(devices().selectedDevice.getValue());
        return devices().selectedDevice.getValue();
    }

    /** Signs in, adds the lock and opens its settings. */
    private CHDevices settingsOf(String mail, String model) {
        Screens.signIn(activity, mail);
        CHDevices lock = add(model);
        click("Settings");
        return lock;
    }

    /** Renames the lock from its settings: a tap on its name, a new name, OK. */
    private void rename(String from, String to) {
        click(from);
        ((EditText) Screens.find(screen(), from)).setText(to);
        click("OK");
    }

    private void touch(View view, float x, float y) {
        // Down and up share one time and one point, so the view sees a tap rather than a drag; x
        // and y are relative to the view.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        Screens.settle();
    }

    /** Waits until the work on the key store asked for so far has answered on the main thread. */
    private void storedWorkDone() {
        List<Object> done = new ArrayList<>();
        CHDeviceManager.INSTANCE.getCandyDevices(done::add);
        // Stops after 100 rounds even with no reply, leaving the caller's next assertion to report
        // the failure.
        for (int i = 0; i < 100 && done.isEmpty(); i++) Screens.settle();
    }

    private boolean keyStored(CHDevices device) {
        List<Object> replies = new ArrayList<>();
        CHDB.CHSS2Model.getAll(replies::add);
        for (int i = 0; i < 50 && replies.isEmpty(); i++) Screens.settle();
        // Only the first reply is read, and its list of stored keys is searched for one whose UUID
        // equals the device id as a string.
        for (CHDevice key : (List<CHDevice>) ((i_2) replies.get(0)).e) {
            if (key.getDeviceUUID().equals(String.valueOf(device.getDeviceId()))) return true;
        }
        return false;
    }

    @Test
    public void theSettingsShowModelBatteryFirmwareAndMembers() {
        settingsOf("lena@example.com", "Sesame 2");
        assertEquals("Sesame 2", text(R.id.toolbar_title));
        assertTrue(shows("Battery 90 %"));
        assertTrue(shows("Firmware standin-1.0"));
        assertTrue(shows("lena@example.com"));
        assertTrue(shows("Owner"));
    }

    @Test
    public void theInfoRowsAreFilledAgainWhenTheScanStops() {
        CHDevices lock = settingsOf("ivan@example.com", "Sesame 2");
        assertEquals("Owner", text(R.id.item_access_level));
        // Changes the stored access level behind the screen's back; the row shows the new level
        // only after the scan stops.
        DeviceInfoHelper.setKeyLevel(lock, 1);
        CHBleManager.INSTANCE.disableScan(r -> null);
        Screens.settle();
        assertEquals("Manager", text(R.id.item_access_level));
        // Scanning is turned back on so that later tests, which share the BLE manager singleton,
        // still find locks in range.
        CHBleManager.INSTANCE.enableScan(true, r -> null);
    }

    @Test
    public void withoutSignInTheMembersCannotBeRead() {
        add("Sesame 5");
        click("Settings");
        // No user is signed in here, since start() signed out, so the member list request fails
        // and only the toast shows it.
        assertEquals("Could not read the members", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void autoLockTurnsOnAndOff() {
        settingsOf("otto@example.com", "Sesame 2");
        assertEquals("Does not lock itself", text(R.id.settings_first_text));
        // One tap sets 10 s, a second tap sets it back to off, as the two texts show.
        click(R.id.settings_first_switch);
        assertEquals("Locks itself after 10 s", text(R.id.settings_first_text));
        click(R.id.settings_first_switch);
        assertEquals("Does not lock itself", text(R.id.settings_first_text));
        assertFalse(((Switch) activity.findViewById(R.id.settings_first_switch)).isChecked());

        back();
        CHSesame5 sesame5 = (CHSesame5) add("Sesame 5");
        click("Settings");
        click(R.id.settings_first_switch);
        // For a Sesame 5 the lock's own mech setting is checked as well as the text: 10 s after
        // turning on, 0 after turning off.
        assertEquals(10, sesame5.getMechSetting().getAutoLockSecond());
        assertEquals("Locks after 10 s", text(R.id.settings_second_text));
        click(R.id.settings_first_switch);
        assertEquals(0, sesame5.getMechSetting().getAutoLockSecond());
    }

    @Test
    public void notificationsTurnOnAndOffWithATapOnTheirSwitch() {
        CHSesame2 sesame2 = (CHSesame2) settingsOf("nora@example.com", "Sesame 2");
        Switch notify = activity.findViewById(R.id.settings_second_switch);
        assertFalse(notify.isChecked());
        // A real touch at (1, 1) inside the switch, not performClick(), so the switch's touch
        // handling is what changes its state.
        touch(notify, 1, 1);
        assertTrue(notify.isChecked());
        List<Object> replies = new ArrayList<>();
        // Asks the lock itself, for this device's push token, whether notifications are on; the
        // answer is read after one settle.
        sesame2.isNotificationEnabled(MyFirebaseMessagingService.pushToken(), replies::add);
        Screens.settle();
        assertEquals(Boolean.TRUE, ((CHResultState) ((i_2) replies.get(0)).e).getData());
        touch(notify, 1, 1);
        assertFalse(notify.isChecked());

        back();
        add("Sesame 5");
        click("Settings");
        notify = activity.findViewById(R.id.settings_second_switch);
        touch(notify, 1, 1);
        assertTrue(notify.isChecked());
    }

    @Test
    public void theLockPositionsAreTakenFromWhereTheTurnIs() {
        CHSesame2 sesame2 = (CHSesame2) settingsOf("lars@example.com", "Sesame 2");
        back();
        click("Unlock");
        // The position is read after Unlock, so "Lock at this position" should store that unlocked
        // position as the lock position.
        short unlocked = sesame2.getMechStatus().getPosition();
        click("Settings");
        click("Lock position");
        click("Lock at this position");
        assertEquals(unlocked, sesame2.getMechSetting().getLockPosition());

        CHSesame5 sesame5 = (CHSesame5) add("Sesame 5");
        // Read straight after adding, before any turn, and expected back as the stored unlock
        // position.
        short locked = sesame5.getMechStatus().getPosition();
        click("Settings");
        click("Lock position");
        click("Unlock at this position");
        assertEquals(locked, sesame5.getMechSetting().getUnlockPosition());
    }

    @Test
    public void theDialFollowsTheTurnWhenTheLockLocksItself() {
        CHSesame2 lock = (CHSesame2) settingsOf("alma@example.com", "Sesame 2");
        // Turns on auto-lock, which sets 10 s as autoLockSecondsTest shows, so the lock will lock
        // itself after the unlock below.
        click(R.id.settings_first_switch);
        back();
        click("Unlock");
        click("Settings");
        click("Lock position");
        SSMCellView dial = activity.findViewById(R.id.angle_lock_control);
        // Right after Unlock the dial shows the stored unlock position.
        assertEquals(Integer.valueOf(lock.getMechSetting().getUnlockPosition()), dial.getPosition());
        Integer locked = Integer.valueOf(lock.getMechSetting().getLockPosition());
        // Frames are drawn only as the clock goes on, so the dot is seen growing.
        ShadowChoreographer.setPaused(true);
        // At most 200 steps of 100 ms, that is 20 s of clock, for the auto-lock to turn the lock
        // back.
        for (int i = 0; i < 200 && !locked.equals(dial.getPosition()); i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(locked, dial.getPosition());
        // The dot grows in at its new place.
        assertTrue(dial.progress < 1f);
        ShadowChoreographer.setPaused(false);
        // With frames running again, one second of clock is enough for the dot's animation to
        // finish at progress 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1f, dial.progress, 0f);

        CHSesame5 sesame5 = (CHSesame5) add("Sesame 5");
        click("Settings");
        click(R.id.settings_first_switch);
        back();
        click("Unlock");
        click("Settings");
        click("Lock position");
        dial = activity.findViewById(R.id.angle_lock_control);
        assertEquals(Integer.valueOf(sesame5.getMechSetting().getUnlockPosition()), dial.getPosition());
        // 11 s of clock passes the 10 s auto-lock, so the Sesame 5 locks itself and the dial
        // should move to its lock position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Screens.settle();
        assertEquals(Integer.valueOf(sesame5.getMechSetting().getLockPosition()), dial.getPosition());
    }

    @Test
    public void guestKeysAreMadeListedAmongTheMembersAndRemoved() {
        settingsOf("gus@example.com", "Sesame 2");
        click("Guest keys");
        click("Add a guest key");
        assertTrue(shows("Guest key 1"));
        // The new guest key is then sought among the members on the settings screen.
        back();
        click("Guest key 1");
        click("Add a member with this key");
        assertEquals(R.id.keyQrCodeFG, destination());
        back();
        click("Guest keys");
        // A tap on a guest key in the guest key list removes it, so it is gone from both that list
        // and the members.
        click("Guest key 1");
        assertFalse(shows("Guest key 1"));
        back();
        assertFalse(shows("Guest key 1"));
    }

    @Test
    public void theKeyIsSharedAsAQrCode() throws Exception {
        CHDevices lock = settingsOf("quinn@example.com", "Sesame 5");
        click("Share key");
        // The decoded image must carry exactly the text the device manager makes for the lock's
        // key.
        assertEquals(CHDeviceManager.INSTANCE.keyQrCode(lock.getKey()), qrCode());
    }

    /** The text of the QR code shown, read as the whole image is the code (the finder alone misses some codes). */
    private String qrCode() throws Exception {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.key_qr_image)).getDrawable()).getBitmap();
        // Pixels are copied row by row, with the width as stride, into the ARGB array the
        // luminance source expects.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // PURE_BARCODE makes the reader treat the whole image as the code instead of searching it
        // for finder patterns.
        return new QRCodeReader().decode(image, Map.of(DecodeHintType.PURE_BARCODE, true)).getText();
    }

    @Test
    public void whoScansAGuestKeysCodeIsListedUnderThatKeyWhichIsRenamedAndTakenBackFromHim() throws Exception {
        settingsOf("gwen@example.com", "Sesame 5");
        click("Guest keys");
        click("Add a guest key");
        back();
        click("Guest key 1");
        click("Add a member with this key");
        // The guest key's code is read while the owner is signed in, then used by a second user in
        // a fresh activity.
        String code = qrCode();
        AWSMobileClient.getInstance().signOut();
        start();
        Screens.signIn(activity, "hal@example.com");
        click(R.id.qr_button);
        ((TextView) activity.findViewById(R.id.camera)).setText(code);
        Screens.settle();
        assertEquals("Key added", ShadowToast.getTextOfLatestToast());
        AWSMobileClient.getInstance().signOut();
        start();
        Screens.signIn(activity, "gwen@example.com");
        click(R.id.deviceListFG);
        click("Sesame 5");
        click("Settings");
        RecyclerView members = activity.findViewById(R.id.item_list);
        int key = -1, guest = -1;
        // Only the rows now attached to the list are searched; each index stays -1 if its text is
        // not in those rows.
        for (int i = 0; i < members.getChildCount(); i++) {
            if (Screens.find(members.getChildAt(i), "Guest key 1") != null) key = i;
            if (Screens.find(members.getChildAt(i), "hal@example.com") != null) guest = i;
        }
        assertTrue(key >= 0);
        // The guest must be the very next row after their key, which is how the list shows who
        // holds a guest key.
        assertEquals("the guest is listed under the key", key + 1, guest);
        click("Guest key 1");
        click("Edit name");
        ((EditText) screen().findViewById(R.id.editText)).setText("Garden");
        click("OK");
        assertTrue(shows("Garden"));
        click("hal@example.com");
        click("Delete");
        assertFalse(shows("hal@example.com"));
        // After the guest is deleted, the server's member list for the lock holds one entry.
        assertEquals(1, CHAccountManager.INSTANCE.api.getDeviceMembers(String.valueOf(devices().selectedDevice.getValue().getDeviceId())).length);
    }

    @Test
    public void aFriendGetsTheKeyFromTheMembersMenuAndLosesItAgain() {
        Screens.signIn(activity, "fred@example.com");
        click(R.id.friendListFG);
        // The friend's account id is read while that user is signed in, then added as a friend by
        // the owner after switching users.
        String friend = AWSMobileClient.getInstance().getUserAttributes().get("sub");
        AWSMobileClient.getInstance().signOut();
        start();
        Screens.signIn(activity, "olga@example.com");
        CHLoginAPIManager.addFriend(friend, r -> null);
        add("Sesame 2");
        click("Settings");
        click("Members");
        click("New manager key");
        // "New manager key" leads to the friend picker; picking a friend returns to the Sesame 2
        // settings with them listed as Manager.
        assertEquals(R.id.addMemberFG, destination());
        click("fred@example.com");
        assertEquals(R.id.ssm2SettingFG, destination());
        assertTrue(shows("fred@example.com"));
        assertTrue(shows("Manager"));
        click("fred@example.com");
        // The member's sheet is made off the main thread.
        for (int i = 0; i < 50 && !shows("Share a guest key"); i++) Screens.settle();
        click("Share a guest key");
        assertFalse(shows("fred@example.com"));
    }

    @Test
    public void aRenamedLockShowsItsNewName() {
        CHDevices lock = settingsOf("rita@example.com", "Sesame 2");
        rename("Sesame 2", "Front door");
        assertEquals("Front door", text(R.id.nameTxtv));
        assertEquals("Front door", DeviceInfoHelper.getName(lock));
    }

    @Test
    public void aResetLockLeavesTheListAndTheKeyStore() {
        CHDevices lock = settingsOf("ralf@example.com", "Sesame 5");
        click("Reset");
        click("Reset this Sesame 5 and remove its key");
        assertEquals(R.id.deviceListFG, destination());
        assertFalse(devices().devices.getValue().contains(lock));
        assertFalse(keyStored(lock));
    }

    @Test
    public void aDeletedOrRemovedLockLeavesTheListAndTheKeyStore() {
        CHDevices lock = settingsOf("dora@example.com", "Sesame 2");
        click("Delete");
        click("Delete");
        assertEquals(R.id.deviceListFG, destination());
        assertFalse(devices().devices.getValue().contains(lock));
        assertFalse(keyStored(lock));

        CHDevices other = add("Sesame 5");
        click("Settings");
        click("Remove this device");
        click("Remove this device");
        assertEquals(R.id.deviceListFG, destination());
        assertFalse(keyStored(other));
    }

    @Test
    public void aLockOutOfReachIsNotRemoved() {
        // A key made by hand for a lock that never comes into range, so its settings show it out
        // of range.
        CHDevice key = new CHDevice("7c1f2e3d-4b5a-4c6d-8e7f-9a0b1c2d3e4f", "SS2", null, "0002", "00112233445566778899aabbccddeeff", "ccdd");
        click(R.id.qr_button);
        ((TextView) activity.findViewById(R.id.camera)).setText(CHDeviceManager.INSTANCE.keyQrCode(key));
        Screens.settle();
        click(R.id.deviceListFG);
        CHDevices lock = null;
        for (CHDevices each : devices().devices.getValue()) if (key.getDeviceUUID().equals(String.valueOf(each.getDeviceId()))) lock = each;
        added.add(lock);
        RecyclerView list = activity.findViewById(R.id.device_list);
        // Scrolling first makes the list bind the lock's row; without it
        // findViewHolderForAdapterPosition can return null for a row off screen.
        list.scrollToPosition(devices().devices.getValue().indexOf(lock));
        Screens.settle();
        list.findViewHolderForAdapterPosition(devices().devices.getValue().indexOf(lock)).itemView.performClick();
        Screens.settle();
        click("Settings");
        assertEquals("Out of range", text(R.id.item_device_status));
        click("Remove this device");
        // Removal is refused while the lock is not connected, and the key stays stored.
        assertEquals("The device is not connected", ShadowToast.getTextOfLatestToast());
        assertTrue(keyStored(lock));
    }

    @Test
    public void theRoomReadsOlderHistoryAPageAtATime() {
        CHDevices lock = settingsOf("hugo@example.com", "Sesame 2");
        rename("Sesame 2", "Hugo's door");
        back();
        // Six rounds of unlock and lock make 12 history entries: the room first holds 10, one
        // "Older history" page adds the last 2, and the button then goes away.
        for (int i = 0; i < 6; i++) {
            click("Unlock");
            click("Lock");
        }
        click(R.id.deviceListFG);
        ((RecyclerView) activity.findViewById(R.id.device_list)).scrollToPosition(devices().devices.getValue().indexOf(lock));
        Screens.settle();
        click("Hugo's door");
        // The room fragment is the nav host's primary navigation fragment, and its history list is
        // read directly.
        MainRoomFG room = (MainRoomFG) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(10, room.histories.size());
        click("Older history");
        assertEquals(12, room.histories.size());
        assertFalse(shows("Older history"));
    }

    @Test
    public void aLocksPushMessageIsShownWithWhoDidItUnlessItWasThisUser() {
        CHDevices lock = add("Sesame 5");
        // Stores a history tag for this user on the lock; the push message below is compared
        // against it.
        lock.setHistoryTag("Ann".getBytes(), r -> null);
        storedWorkDone();
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        NotificationManager notices = activity.getSystemService(NotificationManager.class);
        Map<String, String> message = new HashMap<>();
        message.put("deviceId", String.valueOf(lock.getDeviceId()));
        message.put("title", "Sesame 5");
        message.put("body", "unlocked");
        // A tag for which no notification is expected follows; the second message's different tag
        // is expected after the body, joined by a comma.
        message.put("historyTag", "{\"data\":[65,110,110]}");
        service.onMessageReceived(message);
        storedWorkDone();
        assertEquals(0, shadowOf(notices).size());
        message.put("historyTag", "{\"data\":[66,111,98]}");
        service.onMessageReceived(message);
        storedWorkDone();
        assertEquals("Sesame 5 unlocked,Bob", shadowOf(notices).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void handsFreeKeepsTheLockPlaceAndTellsOnlyWhenThePhoneHasLeftIt() {
        Application app = activity.getApplication();
        // Location permission is granted before hands-free is opened, so turning it on starts the
        // foreground service.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        CHDevices lock = settingsOf("hedy@example.com", "Sesame 5");
        click("Hands-free");
        click(R.id.no_hand_switch);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(SesameForegroundService.class.getName(), started.getComponent().getClassName());
        // The map's touchable view sits two levels inside the no_hand_map container.
        View map = ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.no_hand_map)).getChildAt(0)).getChildAt(0);
        // A tap 100 px right of the map's centre sets the lock's longitude to 0.002.
        touch(map, map.getWidth() / 2f + 100, map.getHeight() / 2f);
        assertEquals(0.002, DeviceInfoHelper.getLongitude(lock), 1e-6);

        // The service is created with the very intent the app started, then started once with
        // start id 1.
        Robolectric.buildService(SesameForegroundService.class, started).create().startCommand(0, 1);
        LocationManager locations = app.getSystemService(LocationManager.class);
        NotificationManager notices = app.getSystemService(NotificationManager.class);
        // A fix at the lock's longitude 0.002 counts as at the lock, so no notification is posted
        // under the id made from the device id's hash.
        Location near = new Location(LocationManager.GPS_PROVIDER);
        near.setLongitude(0.002);
        near.setLatitude(0.0005);
        shadowOf(locations).simulateLocation(near);
        storedWorkDone();
        assertNull(shadowOf(notices).getNotification(lock.getDeviceId().hashCode()));
        // The clock moves 11 s before the second fix, and the far fix carries the current
        // elapsed-time stamp.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        Location far = new Location(LocationManager.GPS_PROVIDER);
        far.setLongitude(0.01);
        far.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(far);
        storedWorkDone();
        // 0.01 is far enough from 0.002 that the service posts "Out of range" under the same
        // notification id.
        assertEquals("Out of range", shadowOf(notices).getNotification(lock.getDeviceId().hashCode()).extras.getString(Notification.EXTRA_TEXT));
    }
}
