/*
 * Tests the Wi-Fi Module 2 and Hub 3 screens under Robolectric; each test adds its devices through
 * Screens.add and records them so that dropKeys removes their keys afterwards. Screens are checked
 * by navigation destination id, by the text and state of views found by id, and by the rows of a
 * RecyclerView read through rows(). Dialogs and sheets are worked through ShadowDialog's latest
 * dialog: answer fills in and confirms an input dialog, and tapAction taps a sheet's action. Some
 * tests reach into the shown fragment or the view model to feed scan results, or navigate to a
 * screen the app offers no route to.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.app.tabs.devices.hub3.setting.Hub3ScanSSIDListFG;
import co.elvotor.app.tabs.devices.wm2.setting.WM2ScanSSIDListFG;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHWifiModule2;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Wi-Fi Module 2 and the Hub 3: added from the + list (past its first five rows), their
 * settings, the Wi-Fi networks they find and join, the locks they hold, renaming and firmware.
 */
@RunWith(RobolectricTestRunner.class)
public class HubsTest {
    private MainActivity activity;
    /**
     * Holds the devices added in this test for dropKeys; JUnit makes a fresh instance per test, so
     * the list starts empty.
     */
    private final List<CHDevices> added = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    @After
    public void dropKeys() {
        for (CHDevices device : added) device.dropKey(reply -> null);
        Screens.settle();
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void click(String text) {
        Screens.click(activity, text);
    }

    private DeviceViewModel devices() {
        // The same activity-scoped instance the app's screens use, so its device list and
        // selection are theirs.
        return new ViewModelProvider(activity).get(DeviceViewModel.class);
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    private Fragment shown() {
        // The navigation host makes the fragment of the current destination its primary navigation
        // fragment, which lets a test call methods on the shown screen.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int drawn(ImageView icon) {
        // The resource id the shown drawable was created from, so icons are compared by resource
        // rather than by pixels.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** Adds the device from the + list; its key leaves the phone after the test. */
    private CHDevices add(String name) {
        // Recorded right away, so its key is still removed when the test fails later on.
        CHDevices device = Screens.add(activity, name);
        added.add(device);
        return device;
    }

    /** The row of the device on the devices tab. */
    private View listed(CHDevices device) {
        Screens.click(activity, R.id.deviceListFG);
        RecyclerView list = activity.findViewById(R.id.device_list);
        // The row position follows the view model's list order; indexOf gives -1 for a device that
        // is no longer listed, and then no holder is found.
        int at = devices().devices.getValue().indexOf(device);
        // Scrolling first lays the row out, since findViewHolderForAdapterPosition returns null
        // for rows not bound.
        list.scrollToPosition(at);
        Screens.settle();
        return list.findViewHolderForAdapterPosition(at).itemView;
    }

    /** Taps the action of the sheet shown over the screen. */
    private void tapAction(String text) {
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> found = new ArrayList<>();
        collect(sheet, text, found);
        // The last match in tree order is used; when it is not clickable itself, the nearest
        // clickable ancestor gets the click.
        View target = found.get(found.size() - 1);
        while (!target.isClickable()) target = (View) target.getParent();
        target.performClick();
        Screens.settle();
    }

    private static void collect(View v, String text, List<View> found) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** Types into the input dialog shown and confirms it. */
    private void answer(String value) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(value);
        dialog.getButton(Dialog.BUTTON_POSITIVE).performClick();
        Screens.settle();
    }

    /** The texts of each row of the list, in the list's order. */
    private List<String> rows(int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to first so that its holder exists; the row becomes its
            // shown texts joined by spaces, as in "HomeNet -40" for a name followed by a signal.
            list.scrollToPosition(i);
            Screens.settle();
            StringBuilder line = new StringBuilder();
            texts(list.findViewHolderForAdapterPosition(i).itemView, line);
            texts.add(line.toString().trim());
        }
        return texts;
    }

    private static void texts(View v, StringBuilder line) {
        // Hidden texts and the item_extra view are left out of a row's text.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE && v.getId() != R.id.item_extra) {
            line.append(((TextView) v).getText()).append(' ');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), line);
        }
    }

    private void tapRow(int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView.performClick();
        Screens.settle();
    }

    @Test
    public void aWifiModule2AddedFromTheListShowsItsSettingsAndOpensFromTheDeviceList() {
        CHDevices wm2 = add("Wi-Fi Module 2");
        assertEquals(R.id.wm2SettingFG, destination());
        assertEquals("Wi-Fi Module 2", text(R.id.nameTxtv));
        assertEquals("Wi-Fi Module 2", text(R.id.modelText));
        assertEquals(String.valueOf(wm2.getDeviceId()), text(R.id.deviceIdText));
        assertEquals("version:standin-1.0", text(R.id.infoText));
        // Just added, the module has the access-point icon selected and the network and IoT icons
        // not; holding no lock, it shows the empty view.
        assertTrue(activity.findViewById(R.id.apStatusIcon).isSelected());
        assertFalse(activity.findViewById(R.id.networkStatusIcon).isSelected());
        assertFalse(activity.findViewById(R.id.iotStatusIcon).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.apCheckIcon).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.networkIndicator).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        listed(wm2).performClick();
        Screens.settle();
        assertEquals(R.id.wm2SettingFG, destination());
        assertEquals(String.valueOf(wm2.getDeviceId()), text(R.id.deviceIdText));
    }

    @Test
    public void aWifiModule2RemovedFromItsSettingsLeavesTheDeviceList() {
        CHDevices wm2 = add("Wi-Fi Module 2");
        Screens.click(activity, R.id.deleteRow);
        tapAction("Remove this device");
        // Removing from the settings sheet returns to the device list and drops the device from
        // the view model's list.
        assertEquals(R.id.deviceListFG, destination());
        assertFalse(devices().devices.getValue().contains(wm2));
    }

    @Test
    public void aHub3AddedFromTheListShowsItsSettingsAndOpensFromTheDeviceList() {
        CHDevices hub = add("Hub 3");
        assertEquals(R.id.hub3SettingFG, destination());
        assertEquals("Hub 3", text(R.id.nameTxtv));
        assertEquals("LoggedIn", text(R.id.statusText));
        // No newest version is known to the app, so no update is flagged.
        assertEquals("standin-1.0", text(R.id.hub3Ver));
        assertEquals(View.GONE, activity.findViewById(R.id.hub3_update_enable).getVisibility());
        listed(hub).performClick();
        Screens.settle();
        assertEquals(R.id.hub3SettingFG, destination());
    }

    /** A refused join leaves the module off the network; a good password joins it. */
    @Test
    public void aWifiModule2ScansPicksANetworkAndJoinsItWithItsPassword() {
        add("Wi-Fi Module 2");
        click("Wi-Fi network");
        assertEquals(R.id.wm2ScanSSIDListFG, destination());
        // Three networks come from the scan, strongest first; the icons follow the signal: -40
        // full, -55 medium, -70 low.
        assertEquals(List.of("HomeNet -40", "Office-5G -55", "Guest -70"), rows(R.id.recyclerView));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        int[] icons = {R.drawable.ic_wifi_full, R.drawable.ic_wifi_medium, R.drawable.ic_wifi_low};
        for (int i = 0; i < 3; i++) {
            assertEquals(icons[i], drawn(list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.signalIcon)));
        }
        click("Office-5G");
        assertNotNull(Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Office-5G"));
        // With an empty password the network name is kept, the module stays off the network, and a
        // dialog reports the failed connection.
        answer("");
        assertEquals(R.id.wm2SettingFG, destination());
        assertEquals("Office-5G", text(R.id.ssidText));
        assertFalse(activity.findViewById(R.id.networkStatusIcon).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.networkIndicator).getVisibility());
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertNotNull(Screens.find(refused.getWindow().getDecorView(), activity.getString(R.string.wm2_connect_failed)));
        refused.dismiss();
        click("Wi-Fi network");
        click("Guest");
        // With a password the join succeeds: the network and IoT icons are selected, their
        // indicators show, and the access-point check is hidden.
        answer("secret12");
        assertEquals(R.id.wm2SettingFG, destination());
        assertEquals("Guest", text(R.id.ssidText));
        assertEquals("secret12", text(R.id.passwordText));
        assertTrue(activity.findViewById(R.id.networkStatusIcon).isSelected());
        assertTrue(activity.findViewById(R.id.iotStatusIcon).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.networkIndicator).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iotIndicator).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.apCheckIcon).getVisibility());
    }

    /** The app asks a Hub 3 for no join: the password alone brings it online, an empty one does not. */
    @Test
    public void aHub3TakesTheNetworkPickedAndGoesOnlineWithItsPassword() {
        CHDevices hub = add("Hub 3");
        click("Wi-Fi network");
        assertEquals(R.id.hub3ScanSSIDListFG, destination());
        assertEquals(List.of("HomeNet -40", "Office-5G -55", "Guest -70"), rows(R.id.recyclerView));
        click("HomeNet");
        // After an empty password the hub's row shows ic_icon_c2w; after a real password it shows
        // ic_icon_c2r.
        answer("");
        assertEquals(R.id.hub3SettingFG, destination());
        assertEquals("HomeNet", text(R.id.ssidText));
        assertEquals(R.drawable.ic_icon_c2w, drawn(listed(hub).findViewById(R.id.status_icon)));
        listed(hub).performClick();
        Screens.settle();
        click("Wi-Fi network");
        click("Guest");
        answer("secret12");
        assertEquals("Guest", text(R.id.ssidText));
        assertEquals(R.drawable.ic_icon_c2r, drawn(listed(hub).findViewById(R.id.status_icon)));
    }

    /** Each network shows once, at its latest signal, and the strongest comes first. */
    @Test
    public void scannedNetworksListStrongestFirstOncePerName() {
        add("Wi-Fi Module 2");
        click("Wi-Fi network");
        WM2ScanSSIDListFG wm2Scan = (WM2ScanSSIDListFG) shown();
        CHWifiModule2 wm2 = (CHWifiModule2) devices().selectedDevice.getValue();
        // Results go straight to the scan screen's callback. Guest, at -70 before, comes again at
        // -30 and is kept once, at its latest signal, at the top: -30, -40, -55, -90.
        wm2Scan.onScanWifiSID(wm2, "Cellar", (short) -90);
        wm2Scan.onScanWifiSID(wm2, "Guest", (short) -30);
        Screens.settle();
        assertEquals(List.of("Guest -30", "HomeNet -40", "Office-5G -55", "Cellar -90"), rows(R.id.recyclerView));
        add("Hub 3");
        click("Wi-Fi network");
        Hub3ScanSSIDListFG hubScan = (Hub3ScanSSIDListFG) shown();
        CHWifiModule2 hub = (CHWifiModule2) devices().selectedDevice.getValue();
        // HomeNet, first at -40, comes again at -75 and drops to last, since the latest signal
        // counts even when weaker; Cellar at -20 comes first.
        hubScan.onScanWifiSID(hub, "HomeNet", (short) -75);
        hubScan.onScanWifiSID(hub, "Cellar", (short) -20);
        Screens.settle();
        assertEquals(List.of("Cellar -20", "Office-5G -55", "Guest -70", "HomeNet -75"), rows(R.id.recyclerView));
    }

    @Test
    public void aWifiModule2TakesALockFromThePickerThatThenLeavesItOutAndDropsItAgain() {
        add("Sesame 5");
        add("Sesame Bot");
        add("Wi-Fi Module 2");
        click("Add a lock");
        assertEquals(R.id.wm2SelectLockerListFG, destination());
        assertTrue(rows(R.id.lockerList).contains("Sesame 5"));
        click("Sesame 5");
        assertEquals(R.id.wm2SettingFG, destination());
        assertEquals(List.of("Sesame 5"), rows(R.id.recyclerView));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        click("Add a lock");
        // Once held, Sesame 5 is no longer offered, and the module itself never is, while other
        // locks still are.
        assertFalse(rows(R.id.lockerList).contains("Sesame 5"));
        assertTrue(rows(R.id.lockerList).contains("Sesame Bot"));
        assertFalse(rows(R.id.lockerList).contains("Wi-Fi Module 2"));
        // Goes back to the settings screen, where the held lock's row opens a sheet whose Delete
        // removes it and brings the empty view back.
        Navigation.findNavController(activity, R.id.nav_host).navigateUp();
        Screens.settle();
        tapRow(R.id.recyclerView, 0);
        tapAction("Delete");
        assertEquals(List.of(), rows(R.id.recyclerView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    @Test
    public void aHub3TakesALockFromThePickerThatThenLeavesItOutAndDropsItAgain() {
        add("Sesame 5");
        add("Hub 3");
        click("Add a lock");
        assertEquals(R.id.hub3SelectLockerListFG, destination());
        assertTrue(rows(R.id.lockerList).contains("Sesame 5"));
        assertFalse(rows(R.id.lockerList).contains("Hub 3"));
        click("Sesame 5");
        assertEquals(R.id.hub3SettingFG, destination());
        assertEquals(List.of("Sesame 5"), rows(R.id.recyclerView));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyView).getVisibility());
        click("Add a lock");
        assertFalse(rows(R.id.lockerList).contains("Sesame 5"));
        Navigation.findNavController(activity, R.id.nav_host).navigateUp();
        Screens.settle();
        tapRow(R.id.recyclerView, 0);
        tapAction("Delete");
        assertEquals(List.of(), rows(R.id.recyclerView));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }

    /** Drawn as a phone draws (the default mode gives a list in a scrolling page every row). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aHub3ListsEachOfTwoLocks() {
        add("Sesame 5");
        add("Sesame 2");
        add("Hub 3");
        // Each pick returns to the hub's settings, from which the next "Add a lock" opens the
        // picker again.
        click("Add a lock");
        click("Sesame 5");
        click("Add a lock");
        click("Sesame 2");
        assertEquals(R.id.hub3SettingFG, destination());
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertNotNull(Screens.find(list, "Sesame 5"));
        assertNotNull(Screens.find(list, "Sesame 2"));
    }

    @Test
    public void aHub3RemovedFromItsSettingsLeavesTheDeviceList() {
        CHDevices hub = add("Hub 3");
        Screens.click(activity, R.id.deleteRow);
        tapAction("Remove this Hub3");
        assertEquals(R.id.deviceListFG, destination());
        assertFalse(devices().devices.getValue().contains(hub));
    }

    /**
     * Nothing in the app opens the Matter type picker (the lock picker adds a lock as the type its
     * model calls for); opened with a lock, a type picked adds that lock to the hub.
     */
    @Test
    public void theMatterTypePickerAddsTheLockAsTheTypePicked() {
        CHDevices lock = add("Sesame Bot");
        add("Hub 3");
        click("Add a lock");
        Bundle lockId = new Bundle();
        // The picker takes the lock's device id, in text form, under the key "deviceId".
        lockId.putString("deviceId", String.valueOf(lock.getDeviceId()));
        Navigation.findNavController(activity, R.id.nav_host).navigate(R.id.to_hub3MatterType, lockId);
        Screens.settle();
        assertEquals(List.of("None", "DoorLock", "OnOffSwitch"), rows(R.id.lockerList));
        click("DoorLock");
        // Picking a type returns to the lock picker; going up once more reaches the hub's
        // settings, which now list the lock.
        assertEquals(R.id.hub3SelectLockerListFG, destination());
        Navigation.findNavController(activity, R.id.nav_host).navigateUp();
        Screens.settle();
        assertEquals(List.of("Sesame Bot"), rows(R.id.recyclerView));
    }

    @Test
    public void aRenamedWifiModule2ShowsItsNewNameHereAndInTheDeviceList() {
        CHDevices wm2 = add("Wi-Fi Module 2");
        // Tapping the name row opens the rename dialog; the new name shows on this screen and on
        // the device's row in the list.
        click("Wi-Fi Module 2");
        answer("Attic");
        assertEquals("Attic", text(R.id.nameTxtv));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Attic", ((TextView) listed(wm2).findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void firmwareUpdatesShowTheirProgress() {
        add("Wi-Fi Module 2");
        click("Update firmware");
        // The first tap opens a sheet and the second starts the update; once it is done, the info
        // text reads 100.
        tapAction("Update firmware");
        assertEquals("100", text(R.id.infoText));
        add("Hub 3");
        // The hub shows an empty percentage before any update and 100% after one.
        assertEquals("", text(R.id.percentText));
        click("Update firmware");
        assertEquals("100%", text(R.id.percentText));
    }
}
