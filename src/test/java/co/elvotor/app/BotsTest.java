/*
 * Drives MainActivity under Robolectric to test Bots and bike locks end to end. Each test adds a
 * device from the + list and opens it from its devices-tab row. It then taps labelled controls
 * through Screens and checks both the screen and the device object's own state. Helpers wait with
 * Screens.settle, drag picker wheels and read back a Bot 2's saved script as action/time pairs.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import app.clickscript.ItemMoveCallback;
import app.device.list.GenericAdapter;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.server.CHResultState;
import co.elvotor.sesame.open.device.Bot2Action;
import co.elvotor.sesame.open.device.CHDeviceStatus;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameBot;
import co.elvotor.sesame.open.device.CHSesameBot2;
import co.receiver.widget.MessagingIntentService;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.Triple;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PreferenceStore;
import y5.i_2;

/** The Bot, the Bot 2 with its click-script editor, and the bike locks. */
@RunWith(RobolectricTestRunner.class)
public class BotsTest {
    private MainActivity activity;
    /**
     * JUnit makes a new instance for each test, so this holds only the current test's devices.
     */
    private final List<CHDevices> added = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    /** The dialog shown over the activity, or the activity. */
    private View screen() {
        return Screens.shown(activity);
    }

    private void click(String text) {
        Screens.tapIn(screen(), text);
    }

    private void devicesTab() {
        Screens.click(activity, R.id.deviceListFG);
    }

    /** Adds the device from the + list; its key leaves the phone after the test. */
    private CHDevices add(String name) {
        CHDevices device = Screens.add(activity, name);
        added.add(device);
        return device;
    }

    /** The devices a test added leave the key store, so later tests find their own rows. */
    @After
    public void dropKeys() {
        // The reply is ignored; settle lets the drops finish before the next test starts.
        for (CHDevices device : added) device.dropKey(reply -> null);
        Screens.settle();
    }

    /** Opens the device from its row of the devices tab (keys of earlier runs may share its name). */
    private void open(CHDevices device) {
        devicesTab();
        RecyclerView list = activity.findViewById(R.id.device_list);
        RecyclerView.ViewHolder row = null;
        // Retries up to 100 times, because the device may not be in the list yet or its row may
        // not be laid out. Each pass reads the index, scrolls there (or to 0 while the device is
        // absent), settles and asks for the holder. If the row never appears, row stays null and
        // the test fails at the click.
        for (int i = 0; i < 100 && row == null; i++) {
            int at = devices().devices.getValue().indexOf(device);
            list.scrollToPosition(Math.max(at, 0));
            Screens.settle();
            row = at < 0 ? null : list.findViewHolderForAdapterPosition(at);
        }
        row.itemView.performClick();
        Screens.settle();
    }

    private int destination() {
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    private DeviceViewModel devices() {
        // Scoped to the activity, so every call returns the activity's one DeviceViewModel.
        return new ViewModelProvider(activity).get(DeviceViewModel.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Drags a wheel up by the rows given and lifts the finger. */
    private static void drag(View wheel, int rows) {
        // The wheel is taken as five rows tall. The finger goes down at row 3 and lifts the given
        // number of rows higher, with no move events between. A 500-pixel wheel dragged 2 rows
        // goes from y 300 to y 100.
        float row = wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, row * 3, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, row * (3 - rows), 0));
        Screens.settle();
    }

    private static List<Bot2Action> script(CHSesameBot2 bot2, int index) {
        List<Object> replies = new ArrayList<>();
        bot2.getScript(index, replies::add);
        Screens.settle();
        // The first reply is an i_2 whose value is a CHResultState carrying a Triple; its third
        // element is the script's actions.
        return (List<Bot2Action>) ((Triple) ((CHResultState) ((i_2) replies.get(0)).e).getData()).getThird();
    }

    private static String steps(List<Bot2Action> actions) {
        StringBuilder text = new StringBuilder();
        for (Bot2Action action : actions) {
            // Each step is written as action/time, and masking keeps only the low eight bits of
            // time, 0 to 255.
            text.append(action.getAction().getValue_w2LRezQ()).append('/').append(action.getTime_w2LRezQ() & 255).append(' ');
        }
        return text.toString().trim();
    }

    @Test
    public void aBotShowsItsModeAndATapSwitchesItOnTheBot() {
        CHSesameBot bot = (CHSesameBot) add("Sesame Bot");
        open(bot);
        assertEquals(R.id.sesameBotSettingFG, destination());
        // Tapping the mode label switches it to One press and the bot's buttonMode to 1; the
        // second half of the test switches both back.
        click("Lock and unlock");
        assertEquals("One press", text(R.id.botModeText));
        assertEquals(1, bot.getMechSetting().getButtonMode());
        open(bot);
        click("One press");
        assertEquals("Lock and unlock", text(R.id.botModeText));
        assertEquals(0, bot.getMechSetting().getButtonMode());
    }

    @Test
    public void aBotLocksUnlocksAndClicks() {
        CHSesameBot bot = (CHSesameBot) add("Sesame Bot");
        open(bot);
        click("Lock");
        assertTrue(bot.getMechStatus().isInLockRange());
        click("Unlock");
        assertTrue(bot.getMechStatus().isInUnlockRange());
        click("Lock");
        // A Click from the locked position leaves the bot in its unlock range.
        click("Click");
        assertTrue(bot.getMechStatus().isInUnlockRange());
        devicesTab();
        int at = devices().devices.getValue().indexOf(bot);
        RecyclerView list = activity.findViewById(R.id.device_list);
        // The bot's row on the devices tab shows Unlocked.
        assertNotNull(Screens.find(list.findViewHolderForAdapterPosition(at).itemView, "Unlocked"));
    }

    @Test
    public void aBot2RunsTheScriptPickedOnItsWheelAndItsEditorOpensThatScript() {
        CHSesameBot2 bot2 = (CHSesameBot2) add("Sesame Bot 2");
        open(bot2);
        assertEquals(R.id.sesameBot2SettingFG, destination());
        click("Script 1");
        // Dragging two rows from Script 1 selects Script 3 and hides the script panel while the
        // bot loads it.
        drag(activity.findViewById(R.id.settings_picker), 2);
        assertEquals("Script 3", text(R.id.bot_script_id_text));
        assertEquals(View.GONE, activity.findViewById(R.id.bot_script_panel).getVisibility());
        View loading = activity.findViewById(R.id.bot_loading_text);
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Waits up to 200 settles for the loading text to hide.
        for (int i = 0; i < 200 && loading.getVisibility() == View.VISIBLE; i++) Screens.settle();
        assertEquals(View.GONE, loading.getVisibility());
        int clicks = bot2.getMechStatus().getTarget();
        click("Click");
        // Each Click raises the bot's target by one.
        assertEquals(clicks + 1, bot2.getMechStatus().getTarget());
        open(bot2);
        assertEquals("Script 3", text(R.id.bot_script_id_text));
        click("Script 3");
        click("Edit scripts");
        // The editor opens on the chosen script, which has two steps.
        assertEquals("Script 3: 2 steps", text(R.id.countText));
    }

    private View row(int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String delay(int position) {
        return ((TextView) row(position).findViewById(R.id.item_subtitle)).getText().toString();
    }

    private void openEditor(CHSesameBot2 bot2) {
        open(bot2);
        click("Script 1");
        click("Edit scripts");
    }

    @Test
    public void theClickScriptEditorAddsChangesAndSavesStepsThatTheBot2Keeps() {
        CHSesameBot2 bot2 = (CHSesameBot2) add("Sesame Bot 2");
        openEditor(bot2);
        // Script 1 starts with two steps; the save below shows them as 1/5 and 3/5, both 0.5 sec.
        assertEquals("Script 1: 2 steps", text(R.id.countText));
        click("Add a step");
        assertEquals("Script 1: 3 steps", text(R.id.countText));
        // One tap on the new step's icon moves its action from 1 to 2, as the saved 2/15 shows.
        row(2).findViewById(R.id.item_icon).performClick();
        Screens.settle();
        // The new step starts at 1.0 sec, and its label opens the delay picker.
        click("1.0 sec");
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.picker), 5);
        ShadowDialog.getLatestDialog().dismiss();
        // Five wheel rows add 0.5 sec, so each row is 0.1 sec and 1.5 sec is saved as 15.
        assertEquals("1.5 sec", delay(2));
        row(0).performClick();
        Screens.settle();
        // A 300-row drag runs the wheel to its end, which is shown as Hold and saved as 255.
        drag(ShadowDialog.getLatestDialog().findViewById(R.id.picker), 300);
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("Hold", delay(0));
        click("Save script");
        assertEquals("Script saved", ShadowToast.getTextOfLatestToast());
        // Row 0 is saved as 1/255, row 1 stays 3/5, and the new step is 2/15.
        assertEquals("1/255 3/5 2/15", steps(script(bot2, 0)));
        openEditor(bot2);
        assertEquals("Script 1: 3 steps", text(R.id.countText));
        assertEquals("Hold", delay(0));
    }

    @Test
    public void aDeleteButtonRemovesItsOwnStepAfterADragOrASwipe() {
        CHSesameBot2 bot2 = (CHSesameBot2) add("Sesame Bot 2");
        openEditor(bot2);
        click("Add a step");
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The callback is called directly on the list's adapter instead of through touch gestures.
        ItemMoveCallback callback = new ItemMoveCallback((GenericAdapter) list.getAdapter());
        callback.onMove(list, list.findViewHolderForAdapterPosition(2), list.findViewHolderForAdapterPosition(1));
        Screens.settle();
        // Moving index 2 to index 1 puts the new 1.0 sec step second.
        assertEquals("1.0 sec", delay(1));
        row(1).findViewById(R.id.item_delete).performClick();
        Screens.settle();
        assertEquals("Script 1: 2 steps", text(R.id.countText));
        // The delete button removes the moved step, so the original 0.5 sec step is second again.
        assertEquals("0.5 sec", delay(1));
        click("Add a step");
        callback.onSwiped(list.findViewHolderForAdapterPosition(0), ItemTouchHelper.LEFT);
        Screens.settle();
        row(0).findViewById(R.id.item_delete).performClick();
        Screens.settle();
        // The swipe and the delete button each remove one of the three steps.
        assertEquals("Script 1: 1 steps", text(R.id.countText));
        click("Save script");
        // Only the added step is left: action 1 at 1.0 sec, saved as 10.
        assertEquals("1/10", steps(script(bot2, 0)));
    }

    @Test
    public void aStepsActionCyclesThroughTheFourActions() {
        CHSesameBot2 bot2 = (CHSesameBot2) add("Sesame Bot 2");
        openEditor(bot2);
        for (int i = 0; i < 3; i++) {
            row(1).findViewById(R.id.item_icon).performClick();
            Screens.settle();
        }
        click("Save script");
        // Three taps take row 1 from action 3 to 2, so the actions wrap after four; row 0 stays
        // 1/5.
        assertEquals("1/5 2/5", steps(script(bot2, 0)));
    }

    /**
     * A bike lock has no screen of its own: the widget's and notification's action
     * (MessagingIntentService) unlocks it, for a lock the widget shows; its rider locks it again.
     */
    @Test
    public void bikeLocksAddedFromTheListUnlockByTheirWidgetActionAndLockAgain() {
        for (String name : new String[]{"Bike Lock 2", "Bike Lock"}) {
            CHDevices bike = add(name);
            open(bike);
            // Opening a bike lock leaves the app on the device list.
            assertEquals(R.id.deviceListFG, destination());
            assertEquals(CHDeviceStatus.Locked, bike.getDeviceStatus());
            // The "wg" preference for the device id is set before the service runs, and commit
            // writes it at once.
            PreferenceStore.getPrefs().edit().putBoolean("wg" + bike.getDeviceId(), true).commit();
            // The action string is "toggle_ssm" followed by the hash code of the device id.
            Intent intent = new Intent("toggle_ssm" + bike.getDeviceId().hashCode());
            Robolectric.buildIntentService(MessagingIntentService.class, intent).create().startCommand(0, 1);
            // Waits up to 100 settles for the unlock.
            for (int i = 0; i < 100 && bike.getDeviceStatus() != CHDeviceStatus.Unlocked; i++) Screens.settle();
            assertEquals(CHDeviceStatus.Unlocked, bike.getDeviceStatus());
            // After ten seconds of main-looper time, the lock reports Locked again.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Screens.settle();
            assertEquals(CHDeviceStatus.Locked, bike.getDeviceStatus());
        }
    }

    @Test
    public void aBot2ShowsItsFirmwareVersion() {
        CHSesameBot2 bot2 = (CHSesameBot2) add("Sesame Bot 2");
        open(bot2);
        click("Firmware version");
        // The firmware row opens bot2VersionCheckFG.
        assertEquals(R.id.bot2VersionCheckFG, destination());
        assertEquals("standin-1.0", text(R.id.versionText));
    }

    @Test
    public void aBot2IsRenamedAndDeletedFromItsSettingsRows() {
        CHSesameBot2 bot2 = (CHSesameBot2) add("Sesame Bot 2");
        open(bot2);
        // Tapping the name opens a dialog whose editText takes the new name.
        Screens.click(activity, R.id.nameTxtv);
        ((android.widget.EditText) screen().findViewById(R.id.editText)).setText("Porch");
        click("OK");
        devicesTab();
        assertNotNull(Screens.find(screen(), "Porch"));
        open(bot2);
        click("Delete");
        // Delete asks for confirmation, then returns to the list without the device.
        click("Remove this device");
        assertEquals(R.id.deviceListFG, destination());
        assertTrue(!devices().devices.getValue().contains(bot2));
    }
}
