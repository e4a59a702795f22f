/*
 * Robolectric tests of the Touch Pro and Face Pro keypad settings, driven through the UI from a
 * fresh MainActivity. A keypad is registered from the add list, after signing in when a test needs
 * the cloud. Tests then add and remove locks and add, rename and delete cards, passcodes,
 * fingerprints, faces and palms. What the screen shows is compared with what CHAccountManager's
 * api returns from getCfp for the keypad's id and a one-letter type. Cloud writes finish later
 * than the taps, so these checks poll with waitFor. The teardown signs out and clears the stored
 * keys, so the next test starts signed out with an empty store.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.app.tabs.devices.ssmtouchpro.setting.SSMTouchProSelectLockerListFG;
import co.elvotor.sesame.db.CHDB;
import co.elvotor.sesame.open.CHAccountManager;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameBot2;
import co.elvotor.sesame.server.dto.CHcfp;
import co.elvotor.sesame.server.dto.ChSubCfp;
import com.amazonaws.mobile.client.AWSMobileClient;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The Touch Pro / Face Pro keypads: settings, the locks they hold, and their entries of each kind. */
@RunWith(RobolectricTestRunner.class)
public class KeypadTest {
    /**
     * Replaced partway through the out-of-reach test when the app is started again.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    /** The key store and the sign-in outlive a test: they are left empty, as other tests expect. */
    @After
    public void forgetKeys() {
        AWSMobileClient.getInstance().signOut();
        // The reply of deleteAll is ignored; the settle afterwards lets it finish.
        CHDB.CHSS2Model.deleteAll(reply -> null);
        Screens.settle();
    }

    private static void waitFor(BooleanSupplier done) {
        // Settles up to 100 times while the condition is false, then asserts it, so a wait that
        // runs out fails here.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Screens.settle();
        assertTrue(done.getAsBoolean());
    }

    private View screen() {
        return Screens.shown(activity);
    }

    private View find(String text) {
        return Screens.find(screen(), text);
    }

    /** Taps the text on the dialog over the screen, or on the screen. */
    private void tap(String text) {
        Screens.tapIn(screen(), text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    private DeviceViewModel devices() {
        return new ViewModelProvider(activity).get(DeviceViewModel.class);
    }

    private String keypadId() {
        // The device id of the selected device as a string, which is the key the cloud's getCfp
        // takes.
        return String.valueOf(devices().selectedDevice.getValue().getDeviceId());
    }

    private Fragment screenShown() {
        // The primary navigation fragment of the nav host is the fragment of the current
        // destination; the lock test casts it to read the list of locks offered.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Scrolls the list to the row and taps it. */
    private void tapRow(int list, int row) {
        RecyclerView view = activity.findViewById(list);
        // Scrolling first makes the row bound, because findViewHolderForAdapterPosition returns
        // null for rows that are not laid out.
        view.scrollToPosition(row);
        Screens.settle();
        view.findViewHolderForAdapterPosition(row).itemView.performClick();
        Screens.settle();
    }

    /** Registers the model from the "+" list, scrolled to its end, and waits for its screen. */
    private void register(String model) {
        Screens.click(activity, R.id.deviceListFG);
        Screens.click(activity, R.id.add_button);
        // When the model is not among the laid-out rows, the list is scrolled to its last row, so
        // the model has to sit near the end of the list.
        if (find(model) == null) {
            RecyclerView list = activity.findViewById(R.id.device_list);
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            Screens.settle();
        }
        Screens.click(activity, model);
        // Registering passes through the scan screen; the wait ends once navigation has left it.
        waitFor(() -> destination() != R.id.scanNewDeviceFG);
    }

    private void openKeypad(String model, String mail) {
        if (mail != null) Screens.signIn(activity, mail);
        register(model);
        assertEquals(R.id.sesameTouchProSettingFG, destination());
    }

    private void rename(String from, String to) {
        tap(from);
        tap("Edit name");
        ((EditText) screen().findViewById(R.id.editText)).setText(to);
        tap("OK");
        // The new name shows only once the list is redrawn, so the rename is awaited.
        waitFor(() -> find(to) != null);
    }

    /** The names the cloud keeps for the keypad's entries of the type. */
    private String cloud(String type) {
        StringBuilder names = new StringBuilder();
        // Each name is followed by ';'. For example, entries named Blue and Red give "Blue;Red;",
        // and no entries give an empty result.
        for (ChSubCfp entry : CHAccountManager.INSTANCE.api.getCfp(keypadId(), type)) names.append(entry.getName()).append(';');
        return names.toString();
    }

    @Test
    public void aKeypadOpensFromTheAddListWithItsStatusAndBattery() {
        openKeypad("Touch Pro", null);
        assertEquals("Touch Pro", text(R.id.nameTxtv));
        assertEquals("LoggedIn", text(R.id.statusText));
        // The status and the battery text are what the registered keypad shows; 0 locks is the
        // count before any lock is added.
        assertEquals("70 %", text(R.id.settings_battery_text));
        assertEquals("Locks (0)", text(R.id.lockerTitle));
    }

    @Test
    public void aLockIsAddedFromThePickerAndTakenOff() {
        Screens.signIn(activity, "kay@example.com");
        register("Sesame 5");
        CHDevices lock = devices().selectedDevice.getValue();
        register("Sesame Bot 2");
        openKeypad("Touch Pro", null);
        String keypad = keypadId();
        tap("Add a lock");
        // The locks the picker offers, read from its fragment so that their types can be checked.
        List<Object> offered = ((SSMTouchProSelectLockerListFG) screenShown()).lockers;
        assertTrue(offered.contains(lock));
        for (Object each : offered) assertTrue("a Bot 2 is no lock of a keypad", !(each instanceof CHSesameBot2));
        // The lock's row is found by its index in the offered list, which matches the adapter
        // position.
        tapRow(R.id.lockerList, offered.indexOf(lock));
        assertEquals(R.id.sesameTouchProSettingFG, destination());
        assertEquals("Locks (1)", text(R.id.lockerTitle));
        assertEquals(View.GONE, activity.findViewById(R.id.noCardsHint).getVisibility());
        // One separator means one entry of type "d"; the next line checks that this entry's id is
        // the lock's device id.
        waitFor(() -> cloud("d").equals(";"));
        assertEquals(String.valueOf(lock.getDeviceId()), CHAccountManager.INSTANCE.api.getCfp(keypad, "d")[0].getCfpId());
        tap("Add a lock");
        // A lock the keypad already holds is no longer offered by the picker.
        assertTrue("the keypad holds the lock already", !((SSMTouchProSelectLockerListFG) screenShown()).lockers.contains(lock));
        activity.onBackPressed();
        Screens.settle();
        tap("Sesame 5");
        tap("Delete");
        assertEquals("Locks (0)", text(R.id.lockerTitle));
        assertNull(find("Sesame 5"));
        // Deleting the lock on the screen also removes its entry from the cloud.
        waitFor(() -> cloud("d").isEmpty());
    }

    @Test
    public void cardsAreAddedNamedInTheCloudListedAgainAndDeleted() {
        openKeypad("Touch Pro", "cara@example.com");
        tap("Cards");
        tap("Add cards");
        // The count text is the number of entries over the capacity: 1000 for cards and 100 for
        // passcodes.
        waitFor(() -> text(R.id.countText).equals("1/1000"));
        tap("Done");
        assertNotNull(find("Add cards"));
        rename("Card", "Blue");
        waitFor(() -> cloud("c").equals("Blue;"));
        activity.onBackPressed();
        Screens.settle();
        tap("Cards");
        assertEquals("1/1000", text(R.id.countText));
        assertNotNull("the keypad lists its cards again", find("Blue"));
        tap("Blue");
        tap("Delete");
        assertEquals("0/1000", text(R.id.countText));
        assertNull(find("Blue"));
        waitFor(() -> cloud("c").isEmpty());
    }

    @Test
    public void renamingOneCardKeepsTheOtherNamesInTheCloud() {
        openKeypad("Touch Pro", "cleo@example.com");
        tap("Cards");
        tap("Add cards");
        tap("Done");
        rename("Card", "Blue");
        tap("Add cards");
        tap("Done");
        rename("Card", "Red");
        // Renaming the second card must not overwrite the first card's name in the cloud, so both
        // names are checked.
        waitFor(() -> cloud("c").contains("Red;"));
        assertTrue(cloud("c"), cloud("c").contains("Blue;"));
        assertEquals("2/1000", text(R.id.countText));
    }

    @Test
    public void passcodesAreAddedNamedInTheCloudListedAgainAndDeleted() {
        openKeypad("Touch Pro", "pat@example.com");
        tap("Passcodes");
        tap("Add passcodes");
        waitFor(() -> text(R.id.countText).equals("1/100"));
        tap("Done");
        rename("Passcode", "Door");
        waitFor(() -> cloud("p").equals("Door;"));
        activity.onBackPressed();
        Screens.settle();
        tap("Passcodes");
        waitFor(() -> find("Door") != null);
        tap("Door");
        tap("Delete");
        assertEquals("0/100", text(R.id.countText));
        waitFor(() -> cloud("p").isEmpty());
    }

    @Test
    public void fingerprintsAreAddedNamedInTheCloudListedAgainAndDeleted() {
        openKeypad("Touch Pro", "finn@example.com");
        tap("Fingerprints");
        tap("Add fingerprints");
        // A new fingerprint is listed as "001" until it is renamed.
        waitFor(() -> find("001") != null);
        tap("Done");
        assertNotNull(find("Add fingerprints"));
        rename("Fingerprint", "Thumb");
        waitFor(() -> cloud("f").equals("Thumb;"));
        activity.onBackPressed();
        Screens.settle();
        tap("Fingerprints");
        waitFor(() -> find("Thumb") != null);
        tap("Thumb");
        tap("Delete");
        assertNull(find("001"));
        waitFor(() -> cloud("f").isEmpty());
    }

    @Test
    public void facesAndPalmsOfAFaceProAreAddedAndNamed() {
        openKeypad("Face Pro", null);
        tap("Faces");
        tap("Add faces");
        waitFor(() -> find("Face") != null);
        tap("Done");
        rename("Face", "Ann");
        activity.onBackPressed();
        Screens.settle();
        tap("Palms");
        // Faces and palms are listed on separate screens, so a face's name does not appear among
        // the palms.
        assertNull("the palms screen lists no faces", find("Ann"));
        tap("Add palms");
        tap("Done");
        rename("Palm", "Left");
        activity.onBackPressed();
        Screens.settle();
        tap("Faces");
        assertNotNull("the keypad keeps the face's name", find("Ann"));
    }

    @Test
    public void aKeypadOutOfReachListsTheCardsAndPasscodesTheCloudKeepsAndPullingReadsThemAgain() throws Exception {
        openKeypad("Touch Pro", "cloe@example.com");
        tap("Cards");
        tap("Add cards");
        tap("Done");
        rename("Card", "Blue");
        waitFor(() -> cloud("c").equals("Blue;"));
        activity.onBackPressed();
        Screens.settle();
        tap("Passcodes");
        tap("Add passcodes");
        tap("Done");
        rename("Passcode", "Door");
        waitFor(() -> cloud("p").equals("Door;"));
        String keypad = keypadId();
        // The app starts again, with keypads in range that are not this one.
        RuntimeEnvironment.getApplication().onCreate();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
        // Devices that other tests kept may be listed too: the keypad's own row is tapped.
        List<CHDevices> listed = new ArrayList<>(devices().devices.getValue());
        int row = 0;
        while (!String.valueOf(listed.get(row).getDeviceId()).equals(keypad)) row++;
        tapRow(R.id.device_list, row);
        tap("Cards");
        waitFor(() -> find("Blue") != null);
        assertEquals("1/1000", text(R.id.countText));
        String id = CHAccountManager.INSTANCE.api.getCfp(keypad, "c")[0].getCfpId();
        // A new name, Green, is written to the cloud for the same card id without using the
        // screen; the pull then has to read it back.
        CHAccountManager.INSTANCE.cfp(new CHcfp(keypad, "c", new ArrayList<>(List.of(new ChSubCfp(id, "Green")))), r -> null);
        pull(activity.findViewById(R.id.swipeRefresh));
        waitFor(() -> find("Green") != null);
        assertNull(find("Blue"));
        activity.onBackPressed();
        Screens.settle();
        tap("Passcodes");
        waitFor(() -> find("Door") != null);
        assertEquals("1/100", text(R.id.countText));
    }

    /** The refresh that pulling the list down starts, once its spinner has come down. */
    private static void pull(View view) throws ReflectiveOperationException {
        // Reads the listener held in SwipeRefreshLayout's private field and calls onRefresh on it
        // directly, without a drag gesture. A missing field throws NoSuchFieldException.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(view)).onRefresh();
        Screens.settle();
    }
}
