/*
 * Checks where Splash_activity sends the user: with no signed-in user it opens SignIn, and with
 * one it opens HomePage, finishing itself in both cases. Also checks that it warns on every resume
 * while offline.
 */
package earn.reward.swing.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.ConnectivityManager;

import earn.reward.swing.AppTest;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.SignIn;
import earn.reward.swing.update.Ui.Splash_activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {
    private static final String OFFLINE = "Please check your internet connection and try again";

    @Test
    public void routesToSignInWithoutUser() {
        Splash_activity splash = start(Splash_activity.class, null);
        Intent next = awaitStarted(splash);
        assertEquals(SignIn.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Online, the splash shows no toast at all.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void routesToHomeWithUser() {
        signIn(user("splash"));
        Splash_activity splash = start(Splash_activity.class, null);
        Intent next = awaitStarted(splash);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void offlineEveryResumeWarns() {
        // Clearing the active network makes the connectivity check fail.
        Shadows.shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        ActivityController<Splash_activity> splash = Robolectric.buildActivity(Splash_activity.class).setup();
        assertTrue(toasted(OFFLINE));
        // The warning is repeated on each resume, so one pause and resume brings the toast count
        // to two.
        splash.pause().resume();
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
