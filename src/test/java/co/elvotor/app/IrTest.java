/*
 * Robolectric UI tests of the Hub 3's infrared flows, run on a fresh MainActivity that each test
 * drives by tapping visible text. Each test adds a hub from the add list, opens its IR remote
 * screen and checks the navigation destination, panel visibility or list contents after every
 * step. The helpers look for text inside whichever dialog is shown over the activity, so a tap
 * lands on an open dialog before the screen beneath it. The hub kept by addHub is used again in
 * teardown to drop its key, and a test that never adds a hub skips that step.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.sesame.open.device.CHHub3;
import elvotor.sesameos.ir.widget.SideBar;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Hub 3's infrared remote: its IR control screen (learn and control panels, learned codes) and
 * the remote screens opened from it (learning keys, choosing a remote by type and brand, the
 * remote test, scenes and Matter commands).
 */
@RunWith(RobolectricTestRunner.class)
public class IrTest {
    /**
     * The text a learned key's cell shows before it has a name; tests find, tap and long-press
     * that key by this text.
     */
    private static final String UNNAMED_KEY = "长按编辑\n点击发射";
    private MainActivity activity;
    /**
     * Set only by addHub and read by the teardown; it stays null in a test that adds no hub, so
     * dropKey is skipped.
     */
    private CHHub3 hub;

    @Before
    public void start() {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views and navigation host exist before any tap.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    @After
    public void dropKey() {
        // The reply is ignored; settling afterwards lets the drop finish before the next test
        // builds its activity.
        if (hub != null) hub.dropKey(reply -> null);
        Screens.settle();
    }

    /** The dialog shown over the activity, else the activity. */
    private View screen() {
        return Screens.shown(activity);
    }

    private boolean shows(String text) {
        return Screens.find(screen(), text) != null;
    }

    private View view(String text) {
        // The assertion names the missing text, so a test fails here and not with a
        // NullPointerException in a later call.
        View target = Screens.find(screen(), text);
        assertNotNull("no view shows " + text, target);
        return target;
    }

    private void click(String text) {
        Screens.tapIn(screen(), text);
    }

    private void click(int id) {
        Screens.click(activity, id);
    }

    private void longClick(String text) {
        View target = view(text);
        while (!target.isLongClickable()) target = (View) target.getParent();
        target.performLongClick();
        Screens.settle();
    }

    private static EditText field(View v) {
        // The search is depth-first in child order and returns the first EditText found, or null
        // when the tree holds none.
        if (v instanceof EditText) return (EditText) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = field(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Types into the field of the dialog (or screen) shown. */
    private void type(String text) {
        // On a screen with several fields only the first one found gets the text; with no field
        // this throws a NullPointerException.
        field(screen()).setText(text);
        Screens.settle();
    }

    private void back() {
        activity.getOnBackPressedDispatcher().onBackPressed();
        Screens.settle();
    }

    private int destination() {
        // The id of the current navigation destination, compared against the R.id constants of
        // fragments to tell which screen is open.
        return Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId();
    }

    private DeviceViewModel devices() {
        return new ViewModelProvider(activity).get(DeviceViewModel.class);
    }

    private boolean visible(int id) {
        // Only VISIBLE counts, so INVISIBLE and GONE both give false.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Adds the Hub 3 from the + list, scrolled to past the small screen's rows: its settings open. */
    private void addHub() {
        // The device returned by Screens.add is cast to CHHub3 and kept, so tests can call its IR
        // methods and the teardown can drop its key.
        hub = (CHHub3) Screens.add(activity, "Hub 3");
        assertEquals(R.id.hub3SettingFG, destination());
    }

    /** The hub learns one code on its IR control screen (it may keep codes of earlier tests). */
    private void learnACode() {
        click("Learn keys");
        click("Done");
    }

    /** From the IR control screen to the remote screens' entry. */
    private void remotes() {
        click("Remotes");
        assertEquals(R.id.irMainFG, destination());
    }

    /** The brands of the first product type (the list is built in the background). */
    private void brands() {
        click("Choose a remote");
        click("テレビ");
        assertEquals(R.id.irCompanyFg, destination());
        // The list is filled in the background, so this settles up to 200 times until "Daikin"
        // shows. It does not assert; if the list never fills, a later check fails instead.
        for (int i = 0; i < 200 && !shows("Daikin"); i++) Screens.settle();
    }

    private void touchSideBar(String letter) {
        SideBar bar = activity.findViewById(R.id.sideBar);
        // The touch goes to the centre of the letter's band on the bar: (index + 0.5) × height /
        // count. For example, with 4 letters on a 400-pixel bar, index 2 gives y = 2.5 × 100 =
        // 250. A letter that is not in the list has index -1 and lands above the bar.
        float y = (Arrays.asList(SideBar.letters).indexOf(letter) + 0.5f) * bar.getHeight() / SideBar.letters.length;
        long now = SystemClock.uptimeMillis();
        // The down and up events share one timestamp and use x = 5, which makes a tap at one spot
        // of the bar rather than a drag.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        Screens.settle();
    }

    @Test
    public void theIrControlScreenShowsTheLearnOrTheControlPanelAsTheHubsModeIs() {
        addHub();
        click("IR remote");
        assertEquals(R.id.hub3IRControlFG, destination());
        assertTrue(visible(R.id.controlPanel));
        assertFalse(visible(R.id.learnPanel));
        click("Learn keys");
        assertTrue(visible(R.id.learnPanel));
        assertFalse(visible(R.id.controlPanel));
        click("Done");
        assertTrue(visible(R.id.controlPanel));
        // A mode set elsewhere reaches the screen through the hub's delegate.
        hub.irModeSet((byte) 1, reply -> null);
        Screens.settle();
        assertTrue(visible(R.id.learnPanel));
        hub.irModeSet((byte) 0, reply -> null);
        Screens.settle();
        assertTrue(visible(R.id.controlPanel));
    }

    @Test
    public void aCodeTheHubLearnedIsListedByItsChannelAndRenamedFromItsRow() {
        addHub();
        click("IR remote");
        learnACode();
        // The default-named text's parent is the row that also holds the channel number in
        // item_title.
        View row = (View) view(activity.getString(R.string.default_ir_name)).getParent();
        // Shown one-based: the hub's channel 0 is row 1.
        assertTrue(Integer.parseInt(((TextView) row.findViewById(R.id.item_title)).getText().toString()) >= 1);
        click(activity.getString(R.string.default_ir_name));
        click(activity.getString(R.string.edit_name));
        type("TV power");
        click(activity.getString(android.R.string.ok));
        assertTrue(shows("TV power"));
        // Leaving and reopening the IR screen shows that the new name comes back when the list is
        // read again.
        back();
        click("IR remote");
        assertTrue(shows("TV power"));
    }

    @Test
    public void theLearnScreenSendsAKeyOnATapAndRenamesAndRemovesItOnTheHub() {
        addHub();
        click("IR remote");
        learnACode();
        remotes();
        click("Learn keys");
        assertEquals(R.id.irDiy, destination());
        click(UNNAMED_KEY);
        // A key with no code behind it does not send on a tap; the toast shows the uid_is_empty
        // message.
        assertEquals(activity.getString(R.string.uid_is_empty), ShadowToast.getTextOfLatestToast());
        longClick(UNNAMED_KEY);
        click("修改按键名称");
        type("Power");
        click(activity.getString(R.string.save_text));
        assertTrue(shows("Power"));
        // The name is the hub's: it is listed again when the screen opens anew.
        back();
        click("Learn keys");
        assertTrue(shows("Power"));
        longClick("Power");
        click(activity.getString(R.string.remove));
        assertFalse(shows("Power"));
        // Two backs lead from the learn screen through the remotes screen to the IR control
        // screen, where the removed key is also gone.
        back();
        back();
        assertEquals(R.id.hub3IRControlFG, destination());
        assertFalse(shows("Power"));
    }

    @Test
    public void aCancelledRenameLeavesTheKeyAsItWas() {
        addHub();
        click("IR remote");
        learnACode();
        remotes();
        click("Learn keys");
        longClick(UNNAMED_KEY);
        click("修改按键名称");
        type("Power");
        // Cancel drops the typed name; reopening the screen shows that the hub still has the key
        // under its unnamed label.
        click(activity.getString(R.string.cancel_text));
        back();
        click("Learn keys");
        assertTrue(shows(UNNAMED_KEY));
        assertFalse(shows("Power"));
    }

    @Test
    public void theLearnScreensIconLearnsAKeyAtTheHubAndItsTitleNamesTheRemote() {
        addHub();
        click("IR remote");
        remotes();
        click("Learn keys");
        RecyclerView keys = activity.findViewById(R.id.recyclerView);
        // The key count before the icon is pressed; pressing it selects the icon and adds exactly
        // one cell.
        int learned = keys.getAdapter().getItemCount();
        View learn = activity.findViewById(R.id.actionIcon);
        learn.performClick();
        Screens.settle();
        assertTrue(learn.isSelected());
        assertEquals(learned + 1, keys.getAdapter().getItemCount());
        learn.performClick();
        Screens.settle();
        assertFalse(learn.isSelected());
        // "hub3" is the title text; tapping it opens the dialog that names the remote.
        click("hub3");
        type("Living room");
        click(activity.getString(R.string.save_text));
        assertTrue(shows("Living room"));
    }

    @Test
    public void brandsOfAProductTypeAreInLetterSectionsWithChineseOnesByPinyinInitial() {
        addHub();
        click("IR remote");
        remotes();
        brands();
        // "D" is a section header in the brand list, not a brand.
        assertTrue(shows("D"));
        assertTrue(shows("Daikin"));
        touchSideBar("M");
        assertTrue(shows("Mitsubishi"));
        // A touch on M scrolls the list to the M section, so the D rows leave the laid-out part of
        // the list and are no longer found.
        assertFalse(shows("Daikin"));
        // No brand starts with Z: the list stays where it was.
        touchSideBar("Z");
        assertTrue(shows("Mitsubishi"));
        // Chinese brand names land under the section of their pinyin initial: 格力 under G and 美的
        // under M.
        Screens.type(activity, R.id.searchEdit, "格");
        assertTrue(shows("G"));
        assertTrue(shows("格力"));
        Screens.type(activity, R.id.searchEdit, "美");
        assertTrue(shows("M"));
        assertTrue(shows("美的"));
    }

    @Test
    public void aSearchShowsTheMatchingBrandsAndAnEmptyOneTheWholeListAgain() {
        addHub();
        click("IR remote");
        remotes();
        brands();
        // "S" matches Fujitsu, which has an s inside its name, so the search is not limited to
        // first letters. The tvAction view is hidden while a search is in progress.
        Screens.type(activity, R.id.searchEdit, "S");
        assertTrue(shows("Fujitsu"));
        assertFalse(shows("Daikin"));
        assertFalse(visible(R.id.tvAction));
        Screens.type(activity, R.id.searchEdit, "xyz");
        // A search with no match leaves the brand list with no items at all, headers included.
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.childList)).getAdapter().getItemCount());
        Screens.type(activity, R.id.searchEdit, "");
        assertTrue(shows("Daikin"));
        // With the search cleared, the missing-brand entry leads to the learn screen (irDiy).
        click(activity.getString(R.string.ir_brand_missing));
        assertEquals(R.id.irDiy, destination());
    }

    @Test
    public void aChosenBrandIsNamedAndItsKeyGridOpensUnderThatName() {
        addHub();
        click("IR remote");
        remotes();
        brands();
        // Choosing a brand opens a name prompt that is filled with the brand's name; saving it
        // opens the key grid under the name that was typed.
        click("Daikin");
        assertTrue(shows("Daikin"));
        type("My AC");
        click(activity.getString(R.string.save_text));
        assertEquals(R.id.irGridFg, destination());
        assertTrue(shows("My AC"));
        // A tap or a long press on the key keeps the grid.
        click(UNNAMED_KEY);
        longClick(UNNAMED_KEY);
        assertEquals(R.id.irGridFg, destination());
        // back_btn returns from the grid to the brand list, not to the name prompt.
        click(R.id.back_btn);
        assertEquals(R.id.irCompanyFg, destination());
    }

    @Test
    public void theRemoteTestStepsFromStartToTheQuestionAndOnToFindingTheApp() {
        addHub();
        click("IR remote");
        remotes();
        click("Choose a remote");
        // The title view opens the app screen, and its "任意学習" entry starts the remote test.
        click(R.id.setting_title_tv);
        assertEquals(R.id.irAppFG, destination());
        click("任意学習");
        assertEquals(R.id.irFindDeviceFg, destination());
        assertTrue(shows(activity.getString(R.string.ir_find_device_start)));
        assertFalse(shows(activity.getString(R.string.ir_secondary)));
        // The first Start shows the reading text and the second shows the question with the
        // animation hidden. ir_secondary goes back to the start text, and three more Starts reach
        // the app-finding screen.
        click("Start");
        assertTrue(shows("读取中..."));
        click("Start");
        assertTrue(shows(activity.getString(R.string.ir_find_device_question)));
        assertFalse(visible(R.id.gifView));
        click(activity.getString(R.string.ir_secondary));
        assertTrue(shows(activity.getString(R.string.ir_find_device_start)));
        click("Start");
        click("Start");
        click("Start");
        assertEquals(R.id.irFindAppFG, destination());
    }

    @Test
    public void aScenePicksAnIconToEditAndMatterListsItsCommands() {
        addHub();
        click("IR remote");
        remotes();
        // Entry "A" opens the scene screen and entry "B" opens the Matter screen.
        click("A");
        assertEquals(R.id.irSceneFG, destination());
        click(R.id.button);
        assertEquals(R.id.irIconFG, destination());
        // The icon picker offers 20 icons.
        assertEquals(20, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        click("ON");
        assertEquals(R.id.irEditFG, destination());
        // Picking an icon fills the edit field with "Action" followed by the icon's label, which
        // gives "ActionON" here.
        assertEquals("ActionON", ((EditText) activity.findViewById(R.id.editText)).getText().toString());
        // Three backs leave the edit screen, the icon picker and the scene screen and return to
        // the remotes entry.
        back();
        back();
        back();
        click("B");
        assertEquals(R.id.irMatterFg, destination());
        assertTrue(shows("操作指令"));
        assertTrue(shows("开关"));
        // The Matter screen lists 4 commands.
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
