/*
 * Test helpers that drive the app through Robolectric. Every tap or typed text is followed by
 * settle(), which idles the main looper until background work stops posting, so the next step sees
 * its results. find and shown locate a visible view by its exact text, in the front dialog or in
 * the activity window. signIn and add chain these helpers into whole flows: one reads the mailed
 * code from AWSMobileClient's log, the other waits for DeviceViewModel's selected device to
 * change.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import app.sesame.delegate.DeviceViewModel;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.sesame.open.device.CHDevices;
import com.amazonaws.mobile.client.AWSMobileClient;
import java.util.List;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Drives the app's screens as a user would: taps, typing, and waiting for background work. */
final class Screens {
    /** Runs the main looper until the background work (key store, devices) has posted nothing. */
    static void settle() {
        // Ends after five idle rounds in a row (about 50 ms with nothing posted) or after 300
        // rounds (about three seconds of sleeping), whichever comes first. The sleep gives
        // background threads time to post to the looper between rounds.
        for (int quiet = 0, round = 0; quiet < 5 && round < 300; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
            // A round that finds new work resets the count, so the sequence idle, idle, busy still
            // needs five more quiet rounds.
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
        }
    }

    /**
     * Depth-first search for the first visible TextView whose text equals text exactly; buttons
     * and edit fields count, since they extend TextView. A view that is not VISIBLE hides its
     * whole subtree. Returns null when nothing matches.
     */
    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares characters, so styled or spanned text matches too.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The dialog shown over the activity, or else the activity's window. */
    static View shown(Activity activity) {
        // Only the most recent dialog is considered; once it is dismissed, the activity's window
        // is searched instead.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    /** Taps the view under root that shows the text, or the clickable view around it. */
    static void tapIn(View root, String text) {
        View target = find(root, text);
        assertNotNull("no view shows " + text, target);
        while (!target.isClickable()) target = (View) target.getParent();
        // The loop above climbs from the label to its nearest clickable ancestor, such as a list
        // row, so the click lands on the view that has the listener.
        target.performClick();
        settle();
    }

    static void click(Activity activity, String text) {
        // Searches only the activity window, never a dialog; for a dialog use tapIn with shown.
        tapIn(activity.getWindow().getDecorView(), text);
    }

    static void click(Activity activity, int id) {
        // Looks up by id, so it skips the visibility check that find applies.
        activity.findViewById(id).performClick();
        settle();
    }

    /**
     * Sets the whole text at once, so the field's text watchers see the final value in one change
     * instead of one change per key.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        settle();
    }

    /**
     * Returns the text after the last space of the latest message logged under AWSMobileClient's
     * tag. For example, a message ending in "code 123456" gives "123456". If nothing was logged,
     * the index is -1 and the get throws.
     */
    static String mailedCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(AWSMobileClient.TAG);
        String message = logs.get(logs.size() - 1).msg;
        return message.substring(message.lastIndexOf(' ') + 1);
    }

    /** Signs the mail address up and in on the account tab, with the code the sign-in mailed. */
    static void signIn(Activity activity, String mail) {
        click(activity, R.id.loginMailFG);
        type(activity, R.id.mailInput, mail);
        click(activity, R.id.nextBtn);
        // The code screen must be current before the code is typed; if it is not, the mail step
        // did not go through.
        assertEquals(R.id.loginVerifiCodeFG, Navigation.findNavController(activity, R.id.nav_host).getCurrentDestination().getId());
        type(activity, R.id.codeInput, mailedCode());
        click(activity, R.id.confirmBtn);
    }

    /** Adds the device from the + list, scrolled to past the small screen's rows; the registered device is the selected one. */
    static CHDevices add(MainActivity activity, String name) {
        click(activity, R.id.deviceListFG);
        click(activity, R.id.add_button);
        RecyclerView list = activity.findViewById(R.id.device_list);
        // Scrolls one row at a time until the name shows, so a row below the small screen gets
        // laid out and can be found. Stops after the adapter's last row.
        for (int row = 0; find(shown(activity), name) == null && row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            settle();
        }
        DeviceViewModel devices = new ViewModelProvider(activity).get(DeviceViewModel.class);
        // Taken before the tap so the wait below can tell a new selection from the old one,
        // compared by identity.
        CHDevices before = devices.selectedDevice.getValue();
        tapIn(shown(activity), name);
        // Registration ends off the main thread; the registered device becomes the selected one.
        for (int i = 0; i < 100 && devices.selectedDevice.getValue() == before; i++) settle();
        // After 100 settles with no change this still returns the old selection, which may be
        // null.
        return devices.selectedDevice.getValue();
    }
}
