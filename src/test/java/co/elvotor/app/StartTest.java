/*
 * Robolectric tests of app start-up. The first checks that the Application instance filled
 * BaseApp's shared fields, kept its BaseCtrlModel in its own ViewModelStore, and stored the
 * messaging push token in preferences. The second checks that the bottom bar moves the navigation
 * host between the device list, friend list and mail login tabs.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import co.elvotor.app.tabs.MainActivity;
import co.elvotor.sesame.BaseApp;
import co.elvotor.sesame.BaseCtrlModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import prefs.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startKeepsTheAppItsModelAndThePushToken() throws Exception {
        ElvoTorApp app = (ElvoTorApp) RuntimeEnvironment.getApplication();
        assertSame(app, BaseApp.app);
        assertNotNull(BaseApp.baseCtrlModel);
        // The model is kept in the app's store under the default key, so a keyless get finds it.
        assertSame(BaseApp.baseCtrlModel, new ViewModelProvider(app.viewModelStore, new ViewModelProvider.NewInstanceFactory()).get(BaseCtrlModel.class));
        String token = null;
        // The token is written by background work, so this polls up to 200 times (about two
        // seconds), idling the main looper each round until push_token appears.
        for (int i = 0; i < 200 && token == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            token = PreferenceStore.preferences().getString("push_token", null);
        }
        // The stored token must equal the value a() gives on the default FirebaseMessaging
        // instance.
        assertEquals(FirebaseMessaging.getInstance(FirebaseApp.getInstance()).a(), token);
    }

    @Test
    public void bottomNavigationSwitchesTabs() {
        // setup() takes the activity through create, start and resume, so the nav host has
        // inflated its graph.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController navController = Navigation.findNavController(activity, R.id.nav_host);
        BottomNavigationView bar = activity.findViewById(R.id.bottomNavigationView);
        // The device list is the start destination.
        assertEquals(R.id.deviceListFG, navController.getCurrentDestination().getId());
        bar.findViewById(R.id.friendListFG).performClick();
        // Lets any work posted by the click run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.friendListFG, navController.getCurrentDestination().getId());
        // The bar's selection follows the destination.
        assertEquals(R.id.friendListFG, bar.getSelectedItemId());
        bar.findViewById(R.id.loginMailFG).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.loginMailFG, navController.getCurrentDestination().getId());
    }
}
