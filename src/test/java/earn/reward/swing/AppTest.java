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

import com.google.firebase.FirebaseException;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthCredential;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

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
        FirebaseAuth.getInstance().signInWithCredential(new GoogleAuthCredential("eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8),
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

    /** Drags a finger down over the view, as a pull to refresh does. */
    protected static void pull(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 0, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_UP, 10, 600, 0));
    }

    /** Installs another app with a launcher activity, as the given installer did at that time. */
    protected void installApp(String pkg, String installer, long firstInstallTime) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.firstInstallTime = firstInstallTime;
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
        app.getPackageManager().setInstallerPackageName(pkg, installer);
        android.content.pm.ResolveInfo main = new android.content.pm.ResolveInfo();
        main.activityInfo = new android.content.pm.ActivityInfo();
        main.activityInfo.packageName = pkg;
        main.activityInfo.name = pkg + ".Main";
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), main);
    }

    /** A fresh 10-digit mobile number (numbers in use are shared server state). */
    protected static String number() {
        return String.format("9%09d", System.nanoTime() % 1000000000L);
    }

    /** The code that the Firebase phone-auth stand-in sent to this phone ("+91..."). */
    protected String smsCode(String phone) {
        for (android.app.Notification n : Shadows.shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            if (String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE)).endsWith(phone)) {
                return String.valueOf(n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT)).substring(0, 6);
            }
        }
        throw new AssertionError("no code sent to " + phone);
    }

    /** Links the phone to the signed-in user with Firebase phone auth, so its ID token carries it. */
    protected void linkPhone(String phone) {
        String[] id = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, java.util.concurrent.TimeUnit.SECONDS, null, new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override public void onCodeSent(String v, PhoneAuthProvider.ForceResendingToken t) { id[0] = v; }
            @Override public void onVerificationCompleted(PhoneAuthCredential c) { }
            @Override public void onVerificationFailed(FirebaseException e) { }
        });
        await(() -> id[0] != null);
        FirebaseAuth.getInstance().getCurrentUser().updatePhoneNumber(PhoneAuthProvider.getCredential(id[0], smsCode(phone)));
    }

    /** Signs in, opens HomePage and taps its Profile tab; returns HomePage once the tab shows. */
    protected earn.reward.swing.update.Ui.HomePage openProfile(String email) {
        signIn(email);
        earn.reward.swing.update.Ui.HomePage home = start(earn.reward.swing.update.Ui.HomePage.class, null);
        home.findViewById(R.id.profile_tab_layout).performClick();
        await(() -> home.findViewById(R.id.sign_out) != null && home.findViewById(R.id.invite_btn) != null);
        Shadows.shadowOf(home).clearNextStartedActivities();
        return home;
    }
}
