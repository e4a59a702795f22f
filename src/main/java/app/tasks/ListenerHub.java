/*
 * Implements many unrelated callback interfaces in one class, where each method casts target to
 * the single type it needs and a few methods also branch on kind. A given instance therefore
 * serves only the methods matching how it was built: a migration map, a barcode writer, shared
 * preferences, a menu or navigation host, an app bar or dialog, or a login fragment. The Context
 * and TextView constructors fix kind to 21 and 8 and build target themselves.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.U_2;

import app.colorpicker.SettingHost;

import binding.LoginMailBinding;

import co.elvotor.app.tabs.account.LoginMailFG;
import co.elvotor.sesame.open.CHBleStatusDelegate;
import co.elvotor.sesame.open.CHScanStatus;

import com.amazonaws.mobile.client.AWSMobileClient;
import com.amazonaws.mobile.client.Callback;
import com.amazonaws.services.cognitoidentityprovider.model.UsernameExistsException;
import com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationBarView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.navigation.ActivityNavigator;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.room.migration.Migration;

import r0.D_2;

public
final class ListenerHub implements OnSuccessListener, OnApplyWindowInsetsListener, Writer, j3.a_2, k1.d_2, m1.d_2, j2.b, MenuBuilder.Callback, p.n_2,
        CHBleStatusDelegate, v3.a_2, Callback
{
    /**
     * Branches on this only in the one-argument constructor, onMenuItemSelected,
     * onApplyWindowInsets and onMenuModeChange.
     */
    public
    final int kind;

    /**
     * Never type-checked before casting, so calling a method that does not match the stored type
     * throws ClassCastException.
     */
    public final
    Object target;

    public
    ListenerHub(final int kind, final Object target) {
        this.kind   = kind;
        this.target = target;
    }

    /**
     * Kind 5 gets a fresh EAN13Writer as target. Every other kind gets an empty LinkedHashMap, which
     * addMigrations expects.
     */
    public
    ListenerHub(final int kind)  {
        this.kind   = kind;
        switch (kind) {
            case 5:
                this.target = new EAN13Writer();
                return;
            default:
                this.target = new LinkedHashMap();
                return;
        }
    }

    private
    void resetState(final MenuBuilder menu) {}

    public
    void addMigrations(final Migration... migrations) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (final Migration migration : migrations) {
            final int start = migration.startVersion;
            final int end   = migration.endVersion;
            // Stored as start version to a TreeMap of end version to migration, keeping ends
            // ascending. Example: migrations 1 to 3 and 1 to 2 give {1: {2: m12, 3: m13}}.
            final TreeMap treeMap = (TreeMap) ((LinkedHashMap) this.target).get(start);
            final TreeMap treeMap2;
            if (treeMap == null) {
                treeMap2 = new TreeMap();
                ((LinkedHashMap) this.target).put(start, treeMap2);
            }
            else {
                treeMap2 = treeMap;
            }
            // A repeated start and end pair replaces the earlier migration, after a warning under
            // the ROOM tag.
            if (treeMap2.containsKey(end)) { Log.w("ROOM", "Overriding migration " + treeMap2.get(end) + " with " + migration); }
            treeMap2.put(end, migration);
        }
    }

    /**
     * The result value is ignored; only target's perform runs.
     */
    @Override
    public
    void onSuccess(final Object o) { ((SuccessAction) this.target).perform(); }

    /**
     * Synchronized on this, like the emptiness check in the Context constructor; commit writes
     * synchronously.
     */
    public synchronized
    void clearPreferences()
    {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    @Override
    public
    void didScanChange(final CHScanStatus status) {
        Intrinsics.checkNotNullParameter(status, "ss");
        ((SettingHost) this.target).onScanStatusChanged();
    }

    @Override
    public
    BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height, final Map hints)
    {
        if (format != BarcodeFormat.UPC_A) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(String.valueOf(format)));
        }
        else {
            // UPC-A is EAN-13 with a leading zero, so contents 123456789012 become 0123456789012
            // and are encoded as EAN-13.
            return ((EAN13Writer) this.target).encode("0".concat(String.valueOf(contents)), BarcodeFormat.EAN_13, width, height, hints);
        }
    }

    @Override
    public
    BitMatrix encode(final String contents, final BarcodeFormat format, final int width, final int height)
    {
        // Null hints, but the UPC-A check and zero prefix still apply.
        return encode(contents, format, width, height, null);
    }

    @Override
    public
    Object get()
    {
        // Builds a new SchemaManager on every call; nothing is cached.
        return new SchemaManager((Context) ((Y4.c_2) this.target).r, SchemaManager.SCHEMA_VERSION, "com.google.android.datatransport.events");
    }

    @Override
    public
    boolean onMenuItemSelected(final MenuBuilder menu, final MenuItem menuItem)
    {
        switch (this.kind) {
            case 15: {
                // Kind 15 reads target's mOnMenuItemClickListener through LibraryFields, expects
                // another ListenerHub whose target is a Toolbar, and offers the item to that
                // toolbar's mMenuProviders in order.
                final p.n_2 presenterCallback = (p.n_2) LibraryFields.get(this.target, "mOnMenuItemClickListener");
                if (presenterCallback != null) {
                    final Iterator iterator = ((CopyOnWriteArrayList) LibraryFields.get(LibraryFields.get((Toolbar) ((ListenerHub) presenterCallback).target, "mMenuHostHelper"), "mMenuProviders")).iterator();
                    // Stops at the first provider whose check returns true and reports the item
                    // handled; an exhausted list or null listener returns false.
                    do {
                        if (!iterator.hasNext()) return false;
                    }
                    while (!((U_2) iterator.next()).a.o(menuItem));
                    return true;
                }
                return false;
            }
            default: {
                // Other kinds navigate with the NavController obtained from target's
                // selectedListener, returning false when that listener is null.
                final NavigationBarView.OnItemSelectedListener selectedListener = (NavigationBarView.OnItemSelectedListener) LibraryFields.get(this.target, "selectedListener");
                boolean result = false;
                if (selectedListener != null) {
                    final NavController navController = (NavController) ((A4.k_2) selectedListener).r;
                    Intrinsics.checkNotNullParameter(navController, "$navController");
                    Intrinsics.checkNotNullParameter(menuItem, "item");
                    final NavDestination current = navController.getCurrentDestination();
                    Intrinsics.checkNotNull(current);
                    final NavGraph graph = current.getParent();
                    Intrinsics.checkNotNull(graph);
                    int enterAnim;
                    int exitAnim;
                    int popEnterAnim;
                    int popExitAnim;
                    // Two fixed sets of enter, exit, pop-enter and pop-exit resources exist. The
                    // set is chosen by whether the destination found for the item is an
                    // ActivityNavigator.Destination.
                    if (H3.b.i(graph, menuItem.getItemId()) instanceof ActivityNavigator.Destination) {
                        enterAnim = 2130772018;
                        exitAnim = 2130772019;
                        popEnterAnim = 2130772020;
                        popExitAnim = 2130772021;
                    }
                    else {
                        enterAnim = 2130837539;
                        exitAnim = 2130837540;
                        popEnterAnim = 2130837541;
                        popExitAnim = 2130837542;
                    }
                    int popUpToId = -1;
                    final boolean saveState;
                    // When both bits of 0x30000 in the item's order are clear, navigation pops up
                    // to the graph id from H3.b.r and saves state; otherwise popUpToId stays -1.
                    // Example: order 0x10000 keeps -1 and no saved state.
                    if ((menuItem.getOrder() & 0x30000) == 0x0) {
                        popUpToId = H3.b.r(navController.getGraph()).getId();
                        saveState = true;
                    }
                    else {
                        saveState = false;
                    }
                    final D_2 options = new D_2(true, true, popUpToId, false, saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
                    try {
                        navController.navigate(menuItem.getItemId(), null, options.options);
                        final NavDestination destination;
                        if ((destination = navController.getCurrentDestination()) != null && H3.b.M(destination, menuItem.getItemId())) {
                            // A matching destination means the selection is not consumed here.
                            return result;
                        }
                    }
                    catch (IllegalArgumentException ex) {
                        final int id = menuItem.getItemId();
                        // Logged at info level under NavigationUI and not rethrown.
                        Log.i("NavigationUI", "Ignoring onNavDestinationSelected for MenuItem " + H2.h_2.j((Context) LibraryFields.get(navController, "mContext"), id) + " as it cannot be found from the current destination " + navController.getCurrentDestination(), (Throwable)ex);
                    }
                    // Reached when navigate threw or the new destination did not match, so the
                    // item counts as handled.
                    result = true;
                }
                return result;
            }
        }
    }

    @Override
    public
    WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat insets)
    {
        switch (this.kind) {
            case 4: {
                // Kind 4 keeps the insets only if the layout fits system windows, else uses null,
                // and touches lastInsets, drawing and layout only when that value changed.
                final AppBarLayout layout = (AppBarLayout) this.target;
                WindowInsetsCompat applied = null;
                if (layout.getFitsSystemWindows()) applied = insets;
                if (!Objects.equals(LibraryFields.get(layout, "lastInsets"), applied)) {
                    LibraryFields.set(layout, "lastInsets", applied);
                    // Example: no fitsSystemWindows means null insets and setWillNotDraw(true);
                    // drawing also needs a status bar foreground and a positive top inset.
                    layout.setWillNotDraw(!(layout.getStatusBarForeground() != null && applied != null && applied.getSystemWindowInsetTop() > 0));
                    layout.requestLayout();
                }
                break;
            }
            default: {
                // Other kinds remove the previous i3.f_2 from the BottomSheetBehavior before
                // building a new one from these insets, so only one stays registered.
                final i3.g_2 dialog = (i3.g_2) this.target;
                final i3.f_2 previous = dialog.C;
                if (previous != null) dialog.v.removeBottomSheetCallback(previous);
                dialog.C = new i3.f_2(dialog.y, insets);
                dialog.C.e(dialog.getWindow());
                final BottomSheetBehavior bottomSheetBehavior = dialog.v;
                final i3.f_2 callback = dialog.C;
                final ArrayList callbacks = (ArrayList) LibraryFields.get(bottomSheetBehavior, "callbacks");
                if (!callbacks.contains(callback)) { callbacks.add(callback); }
                break;
            }
        }
        // Insets are returned unchanged in both branches.
        return insets;
    }

    @Override
    public
    void m(final Typeface typeface)
    {
        final r3.b appearance;
        if ((appearance = (r3.b)this.target).m(typeface)) { appearance.i(false); }
    }

    @Override
    public
    void onMenuModeChange(final MenuBuilder menu) {
        switch (this.kind) {
            case 15: {
                // Only kind 15 forwards mode changes, and only when target's mMenuBuilderCallback
                // is set.
                final Y4.c_2 callback = (Y4.c_2) LibraryFields.get(this.target, "mMenuBuilderCallback");
                if (callback != null) { callback.o(menu); }
                break;
            }
        }
    }

    @Override
    public
    void onError(final Exception e)
    {
        final LoginMailFG fragment = (LoginMailFG) this.target;
        // A UsernameExistsException turns into a sign-in with the mail input's text, and the error
        // goes no further.
        if (e instanceof UsernameExistsException) {
            final String mail = String.valueOf(((LoginMailBinding) fragment.getBind()).mailInput.getText());
            AWSMobileClient.getInstance().signIn(mail, "PLACEHOLDER_PASSWORD", null, new Y4.c_2(24, fragment));
            return;
        }
        H3.b.k("hcia", "\ud83d\udc8bsignUp ? :" + e);
        // Without an attached fragment requireActivity would throw, so the error is dropped;
        // otherwise it goes to the UI thread.
        if (!fragment.isAdded()) return;
        fragment.requireActivity().runOnUiThread(new app.runnable.DispatchRunnable(fragment, 23, e));
    }

    @Override
    public
    void onResult(final Object o)
    {
        // Success triggers the same sign-in as the UsernameExistsException path.
        final LoginMailFG fragment = (LoginMailFG) this.target;
        final String mail = String.valueOf(((LoginMailBinding) fragment.getBind()).mailInput.getText());
        AWSMobileClient.getInstance().signIn(mail, "PLACEHOLDER_PASSWORD", null, new Y4.c_2(24, fragment));
    }

    public
    ListenerHub(final Context context)
    {
        this.kind = 21;
        // Kind 21 keeps these preferences and uses a marker file in the no-backup directory, which
        // Android does not restore, to detect a restore: when the marker is missing it is created,
        // and any stored preferences are cleared.
        this.target = context.getSharedPreferences("com.google.android.gms.appid", 0);
        final File noBackupDir = ContextCompat.getNoBackupFilesDir(context);
        final File file = new File(noBackupDir, "com.google.android.gms.appid-no-backup");
        if (file.exists()) return;
        try {
            // False means the file already existed by creation time, so nothing is cleared.
            if (!file.createNewFile()) return;
            final boolean empty;
            synchronized (this) {
                empty = ((SharedPreferences) this.target).getAll().isEmpty();
            }
            if (empty) return;
            Log.i("FirebaseMessaging", "App restored, clearing state");
            this.clearPreferences();
        }
        catch (IOException ex) {
            // I/O failure is swallowed, logged only when debug level 3 is enabled, and the
            // preferences stay as they are.
            if (Log.isLoggable("FirebaseMessaging", 3)) {
                Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + ex.getMessage());
            }
        }
    }

    public
    ListenerHub(final TextView textView)
    {
        this.kind = 8;
        this.target = new i0.g_2(textView);
    }

}
