package earn.reward.swing;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.util.Base64;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import backend.ReplacementServer;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import r6.r_2;

/** Base of the app's tests: the replacement server runs in this JVM and each test has its own user. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected ReplacementServer server;
    protected Application app;

    @Before
    public void boot() throws Exception {
        server = ReplacementServer.start();
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60789");
    }

    /** Signs in to the Firebase Auth stand-in as a Google account with this email. */
    protected void signIn(String email) {
        String claims = "{\"sub\":\"uid-" + email + "\",\"email\":\"" + email + "\"}";
        FirebaseAuth.getInstance().d(new r_2("eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + ".", null));
    }

    /** Runs the main looper until the condition holds; answers come from the server on other threads. */
    protected void await(BooleanSupplier condition) {
        for (int i = 0; i < 200; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent == null ? new Intent(app, type) : intent).setup();
        return c.get();
    }

    protected Intent started(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /** Waits for the activity to start another one and returns its intent. */
    protected Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = started(activity)) != null);
        return next[0];
    }

    protected static boolean toasted(String text) {
        return ShadowToast.showedToast(text);
    }

    protected static boolean shown(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    protected static String user(String name) {
        return name + System.nanoTime() + "@example.com";
    }

    protected static List<String> names(List<?> list) {
        return list.stream().map(String::valueOf).toList();
    }
}
