/*
 * Runs the app under Robolectric from the command line for one activity, then replays steps given
 * as arguments, each a text to click or a field=value to type. main() passes the arguments through
 * a system property and runs the Screen test class with JUnit, exiting 0 only if that run
 * succeeded. For every step, Screen.run picks the dialog or popup if one shows, else the activity,
 * finds the field or the view showing the text (scrolling down, then up, when needed), acts on it,
 * settles the main looper and calls show(). show() prints the log lines and toast that are new
 * since the last step, every visible text, then saves a PNG of the top view. The counters
 * logsShown and toastsShown are shared by these calls, so only new items print.
 */
package co.elvotor.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric from the command line, prints what the screen shows and saves
 * target/screen-N.png after each step, with the app's log lines of level INFO and above and its
 * latest toast, and of a dialog or popup shown over the activity (which is then what is clicked
 * and saved). Arguments:
 * [activity class] then, in order, texts to click or field=value to type value into the field
 * whose hint or id name is field (field=@TAG types the last word the app logged under TAG); a text
 * not on screen is first scrolled to in the scrolling views (RecyclerView, ScrollView). Usage:
 * mvn -q test-compile exec:java -Dexec.args="tabs.MainActivity Devices"
 */
public class RunApp {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Newline-joined because JUnit runs Screen without arguments; run() splits on newlines, so
        // an argument that itself holds a newline becomes two steps.
        System.setProperty("runapp.args", String.join("\n", args));
        Result result = new JUnitCore().run(Screen.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Screen {
        @Test
        public void run() throws Exception {
            String[] args = System.getProperty("runapp.args").split("\n");
            String name = args[0].isEmpty() ? "tabs.MainActivity" : args[0];
            // A short name gets the app package prefixed, with one leading dot dropped:
            // "tabs.MainActivity" and ".tabs.MainActivity" both become
            // co.elvotor.app.tabs.MainActivity.
            if (!name.startsWith("co.")) name = "co.elvotor.app." + name.replaceFirst("^\\.", "");
            Activity activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class)).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            // Logs made while the activity started are skipped; only those made after this point
            // are printed.
            logsShown = ShadowLog.getLogs().size();
            show(activity, 0);
            for (int i = 1; i < args.length; i++) {
                View root = overlay() != null ? overlay() : activity.getWindow().getDecorView();
                int eq = args[i].indexOf('=');
                // An argument with no '=', or starting with '=', or naming no visible field is
                // treated as text to click instead.
                View field = eq > 0 ? findField(root, args[i].substring(0, eq)) : null;
                if (field != null) {
                    String value = args[i].substring(eq + 1);
                    if (value.startsWith("@")) value = lastWordLogged(value.substring(1));
                    System.out.println("> type \"" + value + "\" into " + args[i].substring(0, eq));
                    ((EditText) field).setText(value);
                } else {
                    View target = find(root, args[i]);
                    // First scrolls down (dir 1), then up (dir -1), up to 100 scrolls each way,
                    // stopping when nothing can scroll further or the text appears.
                    for (int dir = 1; target == null && dir >= -1; dir -= 2) {
                        for (int s = 0; target == null && s < 100 && scroll(root, dir); s++) {
                            settle();
                            target = find(root, args[i]);
                        }
                    }
                    if (target == null) throw new AssertionError("no view shows \"" + args[i] + "\"");
                    while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                    System.out.println("> click \"" + args[i] + "\"");
                    target.performClick();
                }
                settle();
                show(activity, i);
            }
        }

        static int logsShown;
        static int toastsShown;

        /** Runs the main looper until the app's background work has posted nothing for a while. */
        static void settle() throws InterruptedException {
            // Stops after 5 checks in a row with the looper idle, about 50 ms of quiet, or after
            // 300 rounds, at least 3 s of sleeping.
            for (int quiet = 0, round = 0; quiet < 5 && round < 300; round++) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
                quiet = Shadows.shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            }
        }

        /** The dialog or popup shown over the activity, or null. */
        static View overlay() {
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // A showing dialog is taken before a popup.
            if (dialog != null && dialog.isShowing()) return dialog.getWindow().getDecorView();
            android.widget.PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing()) return popup.getContentView().getRootView();
            return null;
        }

        static void show(Activity activity, int step) throws Exception {
            View root = activity.getWindow().getDecorView();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            for (; logsShown < logs.size(); logsShown++) {
                ShadowLog.LogItem item = logs.get(logsShown);
                if (item.type >= android.util.Log.INFO) System.out.println("log " + item.tag + ": " + item.msg);
            }
            if (ShadowToast.shownToastCount() > toastsShown) {
                toastsShown = ShadowToast.shownToastCount();
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            }
            System.out.println("--- screen " + step + " ---");
            print(root);
            if (overlay() != null) {
                System.out.println("[over it]");
                print(overlay());
                root = overlay();
            }
            // The overlay, when one is shown, is what gets saved instead of the activity.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }

        static void print(View v) {
            if (v.getVisibility() != View.VISIBLE) return;
            // Texts are printed in view order, depth first; hidden views and their children are
            // skipped.
            if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
                System.out.println(((TextView) v).getText());
            }
            if (v instanceof views.WordImageButton && v.getContentDescription() != null) System.out.println(v.getContentDescription());
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
            }
        }

        /** The last word of the latest log line under the tag, e.g. a code the app logged. */
        static String lastWordLogged(String tag) {
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
            if (logs.isEmpty()) throw new AssertionError("nothing logged under " + tag);
            // The message is split on whitespace, so for "code is 1234" the result is "1234".
            String[] words = logs.get(logs.size() - 1).msg.trim().split("\\s+");
            return words[words.length - 1];
        }

        static View find(View v, String text) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            // A field's hint counts only while the field is empty, so a typed field is found by
            // its text.
            if (v instanceof TextView && ((TextView) v).getText().length() == 0 && text.contentEquals(String.valueOf(((TextView) v).getHint()))) return v;
            if (text.contentEquals(String.valueOf(v.getContentDescription()))) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = find(((ViewGroup) v).getChildAt(i), text);
                    if (found != null) return found;
                }
            }
            return null;
        }

        /** Scrolls the first scrolling view that can go further (down for dir 1, up for -1) by half its height. */
        static boolean scroll(View v, int dir) {
            if (v.getVisibility() != View.VISIBLE) return false;
            if ((v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.ScrollView
                    || v instanceof androidx.core.widget.NestedScrollView) && v.canScrollVertically(dir)) {
                // Half the view's height, at least 1 pixel, so even a view of zero height moves.
                v.scrollBy(0, dir * Math.max(1, v.getHeight() / 2));
                return true;
            }
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    if (scroll(((ViewGroup) v).getChildAt(i), dir)) return true;
                }
            }
            return false;
        }

        static View findField(View v, String name) {
            if (v.getVisibility() != View.VISIBLE) return null;
            if (v instanceof EditText && (name.contentEquals(String.valueOf(((EditText) v).getHint()))
                    || ((v.getId() >>> 24) == 0x7f && name.equals(v.getResources().getResourceEntryName(v.getId()))))) return v;
            if (v instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                    View found = findField(((ViewGroup) v).getChildAt(i), name);
                    if (found != null) return found;
                }
            }
            return null;
        }
    }
}
