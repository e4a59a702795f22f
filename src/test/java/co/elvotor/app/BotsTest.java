package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.sesame.open.device.CHDevices;
import co.elvotor.sesame.open.device.CHSesameBot;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The Bot, the Bot 2 with its click-script editor, and the bike locks. */
@RunWith(RobolectricTestRunner.class)
public class BotsTest {
    private MainActivity activity;
    private final List<CHDevices> added = new ArrayList<>();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Screens.settle();
    }

    private View screen() {
        return activity.getWindow().getDecorView();
    }

    private void click(String text) {
        Screens.click(activity, text);
    }

    private void devicesTab() {
        Screens.click(activity, R.id.deviceListFG);
    }

    /** Adds the device from the + list, scrolling to its row where the screen is too small. */
    private CHDevices add(String name) {
        devicesTab();
        Screens.click(activity, R.id.add_button);
        RecyclerView list = activity.findViewById(R.id.device_list);
        for (int row = 0; Screens.find(screen(), name) == null && row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            Screens.settle();
        }
        CHDevices before = devices().selectedDevice.d();
        click(name);
        // Registration ends off the main thread; the registered device becomes the selected one.
        for (int i = 0; i < 100 && devices().selectedDevice.d() == before; i++) Screens.settle();
        added.add(devices().selectedDevice.d());
        return devices().selectedDevice.d();
    }

    /** The devices a test added leave the key store, so later tests find their own rows. */
    @After
    public void dropKeys() {
        for (CHDevices device : added) device.dropKey(reply -> null);
        Screens.settle();
    }

    /** Opens the device from its row of the devices tab (keys of earlier runs may share its name). */
    private void open(CHDevices device) {
        devicesTab();
        RecyclerView list = activity.findViewById(R.id.device_list);
        RecyclerView.ViewHolder row = null;
        for (int i = 0; i < 100 && row == null; i++) {
            int at = devices().devices.g().indexOf(device);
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
        return new ViewModelProvider(activity).get(DeviceViewModel.class);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aBotShowsItsModeAndATapSwitchesItOnTheBot() {
        CHSesameBot bot = (CHSesameBot) add("Sesame Bot");
        open(bot);
        assertEquals(R.id.sesameBotSettingFG, destination());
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
        click("Click");
        assertTrue(bot.getMechStatus().isInUnlockRange());
        devicesTab();
        int at = devices().devices.g().indexOf(bot);
        RecyclerView list = activity.findViewById(R.id.device_list);
        assertNotNull(Screens.find(list.findViewHolderForAdapterPosition(at).itemView, "Unlocked"));
    }
}
