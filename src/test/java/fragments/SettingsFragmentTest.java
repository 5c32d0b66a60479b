/*
 * Tests the settings in HomePage's profile. Signing out clears the Firebase user and opens SignIn.
 * Turning off the notification switch stores false, so the next HomePage start no longer starts
 * the ForegroundNotification service.
 */
package fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Switch;

import com.google.firebase.auth.FirebaseAuth;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;
import earn.reward.swing.service.ForegroundNotification;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.SignIn;

import org.junit.Test;
import org.robolectric.Shadows;

public class SettingsFragmentTest extends AppTest {
    @Test
    public void signOutOpensSignIn() {
        HomePage home = openProfile(user("signout"));
        home.findViewById(R.id.sign_out).performClick();
        Intent next = awaitStarted(home);
        assertEquals(SignIn.class.getName(), next.getComponent().getClassName());
        assertTrue(toasted("Sign out Successful"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertTrue(home.isFinishing());
    }

    @Test
    public void notificationSwitchOffKeepsTrackingServiceOff() {
        HomePage home = openProfile(user("switch"));
        // Opening the profile with default settings starts the service, and the switch starts
        // checked.
        assertEquals(ForegroundNotification.class.getName(), Shadows.shadowOf(app).getNextStartedService().getComponent().getClassName());
        Switch toggle = home.findViewById(R.id.notification_switch);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The switch writes "real_time_notification" in the "SWING" preferences; the read defaults
        // to true, so the test fails unless false was written.
        assertFalse(app.getSharedPreferences("SWING", 0).getBoolean("real_time_notification", true));
        // Clearing the recorded starts lets the next check see only what the new HomePage does.
        Shadows.shadowOf(app).clearStartedServices();
        start(HomePage.class, null);
        assertNull(Shadows.shadowOf(app).getNextStartedService());
    }
}
