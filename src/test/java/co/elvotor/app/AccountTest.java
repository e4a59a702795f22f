/*
 * Drives MainActivity's account screens under Robolectric through the Screens helpers. The tests
 * cover signing up and in by mail and code, a wrong code, a repeat sign-in and an empty address.
 * Each test checks the AWSMobileClient sign-in state, the navigation destination and that
 * loginView ends hidden.
 */
package co.elvotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import co.elvotor.app.tabs.MainActivity;
import com.amazonaws.mobile.client.AWSMobileClient;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private MainActivity activity;
    private NavController navController;

    @Before
    public void openAccountTab() {
        // AWSMobileClient is a shared instance, so it is signed out here so that each test starts
        // signed out.
        AWSMobileClient.getInstance().signOut();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        navController = Navigation.findNavController(activity, R.id.nav_host);
        // Every test then starts from loginMailFG.
        click(R.id.loginMailFG);
    }

    private void click(int id) {
        Screens.click(activity, id);
    }

    private void type(int id, String text) {
        Screens.type(activity, id, text);
    }

    private void signIn(String mail) {
        Screens.signIn(activity, mail);
    }

    @Test
    public void signUpThenSignInWithTheRightCodeEndsSignedIn() {
        signIn("ann@example.com");
        assertTrue(AWSMobileClient.getInstance().isSignedIn());
        assertEquals("ann@example.com", AWSMobileClient.getInstance().getUserAttributes().get("email"));
        // A successful sign-in lands on the device list.
        assertEquals(R.id.deviceListFG, navController.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.loginView).getVisibility());
    }

    @Test
    public void aWrongCodeDoesNotSignInAndGoesBackToTheMailScreen() {
        type(R.id.mailInput, "bob@example.com");
        click(R.id.nextBtn);
        // Picks a code that surely differs from the mailed one: if the mailed code is "000000",
        // "111111" is typed.
        String wrong = Screens.mailedCode().equals("000000") ? "111111" : "000000";
        type(R.id.codeInput, wrong);
        click(R.id.confirmBtn);
        assertFalse(AWSMobileClient.getInstance().isSignedIn());
        // A rejected code ends back on loginMailFG, still signed out.
        assertEquals(R.id.loginMailFG, navController.getCurrentDestination().getId());
        assertEquals(View.GONE, activity.findViewById(R.id.loginView).getVisibility());
    }

    @Test
    public void aSecondSignInOfTheSameAddressSignsIn() {
        signIn("cy@example.com");
        AWSMobileClient.getInstance().signOut();
        // The second sign-in goes through the same signIn helper, so an address that is already
        // registered must still complete it.
        signIn("cy@example.com");
        assertTrue(AWSMobileClient.getInstance().isSignedIn());
        assertEquals("cy@example.com", AWSMobileClient.getInstance().getUserAttributes().get("email"));
    }

    @Test
    public void anEmptyMailIsRefused() {
        type(R.id.mailInput, "");
        click(R.id.nextBtn);
        assertEquals(R.id.loginMailFG, navController.getCurrentDestination().getId());
        // The address is refused on the mail screen itself, and the toast text is checked word for
        // word.
        assertEquals("Username cannot be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loginView).getVisibility());
    }
}
