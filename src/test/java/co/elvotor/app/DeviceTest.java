/*
 * Drives the main activity under Robolectric through the device flows: adding a model from the +
 * list, locking and unlocking, reordering the list by drag, taking a key from a scanned code, and
 * reading stored keys and a login reply. Every test starts from a fresh activity built in start,
 * and each action is followed by settle before its effects are read. The helpers read state in
 * three ways: from the views on screen, from the activity-scoped DeviceViewModel, and from the key
 * database or the cloud through callbacks whose replies are collected into a list and read after
 * settling.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.device.info.DeviceInfoHelper;
import app.device.list.DeviceListAdapter;
import app.device.list.ItemMoveCallback;
import androidx.lifecycle.ViewModelProvider;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.server.CHLoginAPIManager;
import co.elvotor.server.CHResultState;
import co.elvotor.server.CHUserKey;
import co.elvotor.sesame.ble.os2.SSM2LoginResponsePayload;
import co.elvotor.sesame.db.CHDB;
import co.elvotor.sesame.db.model.CHDevice;
import co.elvotor.sesame.open.CHDeviceManager;
import co.elvotor.sesame.open.device.CHDevices;
import co.utils.recycle.EmptyRecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import y5.i_2;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private MainActivity activity;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the first click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    private static void settle() {
        Screens.settle();
    }

    private static View find(View v, String text) {
        return Screens.find(v, text);
    }

    private void click(String text) {
        Screens.click(activity, text);
    }

    private void devicesTab() {
        activity.findViewById(R.id.deviceListFG).performClick();
        settle();
    }

    /**
     * Opens the devices tab first so the + button is on screen, then picks the model by its row
     * text; afterwards the tests read the new device's screen.
     */
    private void add(String model) {
        devicesTab();
        activity.findViewById(R.id.add_button).performClick();
        settle();
        click(model);
    }

    private String roomStatus() {
        return ((TextView) activity.findViewById(R.id.room_status)).getText().toString();
    }

    private DeviceViewModel devices() {
        // A ViewModelProvider on the same activity returns the instance the app's screens use, so
        // this sees the device list and selection they set.
        return new ViewModelProvider(activity).get(DeviceViewModel.class);
    }

    private List<CHDevices> listed() {
        // A copy, so later changes to the live list do not alter what a test compares; getValue()
        // must not be null here.
        return new ArrayList<>(devices().devices.getValue());
    }

    private List<String> storedKeys() {
        List<Object> replies = new ArrayList<>();
        // The database answers through the callback; settle lets that answer arrive, and
        // replies.get(0) throws if it has not.
        CHDB.CHSS2Model.getAll(replies::add);
        settle();
        List<String> uuids = new ArrayList<>();
        for (CHDevice key : (List<CHDevice>) ((i_2) replies.get(0)).e) uuids.add(key.getDeviceUUID());
        return uuids;
    }

    @Test
    public void addingADeviceKeepsItsKeyAndListsIt() {
        add("Sesame 5");
        assertEquals("Locked", roomStatus());
        CHDevices added = devices().selectedDevice.getValue();
        devicesTab();
        assertNotNull(find(activity.getWindow().getDecorView(), "Sesame 5"));
        assertTrue(listed().contains(added));
        assertTrue(storedKeys().contains(String.valueOf(added.getDeviceId())));
    }

    @Test
    public void aLockUnlocksAndLocksAgain() {
        add("Sesame 2");
        click("Unlock");
        assertEquals("Unlocked", roomStatus());
        assertTrue(devices().selectedDevice.getValue().getMechStatus().isInUnlockRange());
        click("Lock");
        assertEquals("Locked", roomStatus());
        assertTrue(devices().selectedDevice.getValue().getMechStatus().isInLockRange());
        assertNotNull(find(activity.getWindow().getDecorView(), "Unlocked"));
    }

    @Test
    public void draggingARowSavesTheNewOrderAndUploadsIt() {
        Screens.signIn(activity, "fay@example.com");
        add("Sesame Bot");
        add("Bike Lock");
        devicesTab();
        EmptyRecyclerView list = activity.findViewById(R.id.device_list);
        DeviceListAdapter adapter = (DeviceListAdapter) list.getAdapter();
        CHDevices first = listed().get(0);
        CHDevices second = listed().get(1);
        // Calls the adapter's drag callback directly: onMove with the second row's holder as
        // source and the first as target moves the second device to the top, and clearView ends
        // the drag before the ranks are checked.
        ItemMoveCallback callback = new ItemMoveCallback(adapter);
        RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
        RecyclerView.ViewHolder below = list.findViewHolderForAdapterPosition(1);
        callback.onMove(list, below, top);
        callback.clearView(list, below);
        settle();
        assertEquals(second.getDeviceId(), listed().get(0).getDeviceId());
        // After the swap the device moved to the top holds rank 0 and the one pushed down holds
        // rank -1.
        assertEquals(0, DeviceInfoHelper.getRank(second));
        assertEquals(-1, DeviceInfoHelper.getRank(first));
        // The keys go up to the cloud off the main thread.
        String uploaded = "";
        // Polls for up to 200 settles until the cloud reports ranks 0 and -1; a key missing from
        // the cloud reads as "null", so the loop keeps going.
        for (int i = 0; i < 200 && !uploaded.equals("0,-1"); i++) {
            settle();
            uploaded = uploadedRank(second) + "," + uploadedRank(first);
        }
        assertEquals("0,-1", uploaded);
    }

    /**
     * Returns the rank the cloud holds for the device's key, found by matching the device id in
     * text form; returns null when no key matches.
     */
    private static Integer uploadedRank(CHDevices device) {
        List<Object> replies = new ArrayList<>();
        CHLoginAPIManager.getKeys(replies::add);
        for (CHUserKey key : (CHUserKey[]) ((CHResultState) ((i_2) replies.get(0)).e).getData()) {
            if (key.getDeviceUUID().equals(String.valueOf(device.getDeviceId()))) return key.getRank();
        }
        return null;
    }

    @Test
    public void aScannedKeyCodeAddsTheKeyAndAnyOtherCodeIsRefused() {
        // Text set on the camera view is read as a scanned code; "hello" is not a key, so a toast
        // refuses it and the scanner's line image stays visible.
        activity.findViewById(R.id.qr_button).performClick();
        settle();
        ((TextView) activity.findViewById(R.id.camera)).setText("hello");
        settle();
        assertEquals("This QR code is not a key", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.line_image).getVisibility());

        String uuid = "0e0f1a2b-3c4d-4e5f-8a9b-0c1d2e3f4a5b";
        CHDevice key = new CHDevice(uuid, "SS5", null, "0001", "00112233445566778899aabbccddeeff", "aabb");
        ((TextView) activity.findViewById(R.id.camera)).setText(CHDeviceManager.INSTANCE.keyQrCode(key));
        settle();
        assertEquals("Key added", ShadowToast.getTextOfLatestToast());
        assertTrue(storedKeys().contains(uuid));
        boolean listedNow = false;
        for (CHDevices device : listed()) listedNow |= uuid.equals(String.valueOf(device.getDeviceId()));
        assertTrue(listedNow);
    }

    @Test
    public void aKeyCodeWithoutADeviceIdIsRefusedAndSuchAStoredKeyDoesNotStopTheList() {
        activity.findViewById(R.id.qr_button).performClick();
        settle();
        ((TextView) activity.findViewById(R.id.camera)).setText("elvotor://key?u=bad&m=SS5&i=0&s=0&p=0");
        settle();
        assertEquals("This QR code is not a key", ShadowToast.getTextOfLatestToast());
        assertTrue(!storedKeys().contains("bad"));

        // A key with that same id is put straight into the database; adding a Sesame 2 must still
        // list the new device, so one such stored key does not stop the list from being built.
        CHDB.CHSS2Model.insert(new CHDevice("bad", "SS5", null, "0", "0", "0"), reply -> null);
        add("Sesame 2");
        devicesTab();
        assertNotNull(find(activity.getWindow().getDecorView(), "Sesame 2"));
    }

    @Test
    public void theKeyStoreKeepsAndClearsKeys() {
        CHDevice key = new CHDevice("11111111-2222-3333-4444-555555555555", "SS5", null, "0001", "00112233", "aabb");
        CHDB.CHSS2Model.insert(key, reply -> null);
        settle();
        assertTrue(storedKeys().contains(key.getDeviceUUID()));
        CHDB.CHSS2Model.delete(key, reply -> null);
        settle();
        assertTrue(!storedKeys().contains(key.getDeviceUUID()));
    }

    @Test
    public void theLoginReplyGivesTimeFirmwareHistoryCountSettingsAndStatus() {
        // Bytes 0..3 (0x65, 0, 0, 0x10) read as 0x65000010, so the time is big-endian; byte 4
        // gives firmware 7; byte 6, 0xC8, gives -56, so the count is a signed byte (200 - 256);
        // the mech setting is 12 bytes long; byte 20 is the first byte of the mech status.
        byte[] payload = new byte[28];
        payload[0] = 0x65;
        payload[3] = 0x10;
        payload[4] = 7;
        payload[6] = (byte) 0xC8;
        payload[20] = 0x34;
        payload[21] = 0x12;
        SSM2LoginResponsePayload login = new SSM2LoginResponsePayload(payload);
        assertEquals(0x65000010L, login.getSystemTime());
        assertEquals(7, login.getFw_version());
        assertEquals(-56, login.getHistoryCnt());
        assertEquals(12, login.getMech_setting_t().length);
        assertEquals(0x34, login.getSSM2MechStatus().getData()[0]);
    }
}
