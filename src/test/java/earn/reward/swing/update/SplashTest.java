package earn.reward.swing.update;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import earn.reward.swing.AppTest;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.SignIn;
import earn.reward.swing.update.Ui.Splash_activity;

import org.junit.Test;

public class SplashTest extends AppTest {
    @Test
    public void routesToSignInWithoutUser() {
        Splash_activity splash = start(Splash_activity.class, null);
        Intent next = awaitStarted(splash);
        assertEquals(SignIn.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void routesToHomeWithUser() {
        signIn(user("splash"));
        Splash_activity splash = start(Splash_activity.class, null);
        Intent next = awaitStarted(splash);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
    }
}
