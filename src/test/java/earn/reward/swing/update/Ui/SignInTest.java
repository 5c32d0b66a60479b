/*
 * Tests Google sign-in. The sign_in button starts the account screen for a result, and its answer
 * is returned to SignIn, which then signs in to Firebase, saves the email, registers the device
 * and opens HomePage. A banned user or another app version gets a dialog instead, and a cancelled
 * or rejected sign-in toasts and shows the button again.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.firebase.auth.FirebaseAuth;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;

import app.core.TaskDispatcher;
import app.request.ResponseHandler;
import app.rewards.tasks.SignInDialogClickListener;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

public class SignInTest extends AppTest {
    /** Taps sign_in, answers the Google account screen with this email (null: Cancel) and returns the result to SignIn. */
    private SignIn signInAs(String email) {
        SignIn signIn = start(SignIn.class, null);
        signIn.findViewById(R.id.sign_in).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(signIn).getNextStartedActivityForResult();
        assertEquals(SignInHubActivity.class.getName(), asked.intent.getComponent().getClassName());
        SignInHubActivity hub = Robolectric.buildActivity(SignInHubActivity.class, asked.intent).setup().get();
        if (email != null) {
            ((EditText) hub.findViewById(android.R.id.edit)).setText(email);
        }
        // button1 confirms the entered email and button2 cancels.
        hub.findViewById(email != null ? android.R.id.button1 : android.R.id.button2).performClick();
        // The hub launch is cleared so that later started checks on SignIn see only what the
        // result causes.
        Shadows.shadowOf(signIn).clearNextStartedActivities();
        // Feeds the hub's own result code and data back, together with the original request
        // intent, as if the account screen had returned.
        Shadows.shadowOf(signIn).receiveResult(asked.intent, Shadows.shadowOf(hub).getResultCode(), Shadows.shadowOf(hub).getResultIntent());
        return signIn;
    }

    private AlertDialog awaitDialog(String title) {
        // The dialog may appear only after a server reply, so the test waits for one before
        // checking that it is showing and has this title.
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, Shadows.shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void signsInRegistersDeviceAndOpensHome() {
        String email = user("google");
        SignIn signIn = signInAs(email);
        Intent next = awaitStarted(signIn);
        assertEquals(HomePage.class.getName(), next.getComponent().getClassName());
        assertTrue(signIn.isFinishing());
        // The email is saved under "Email" in the "Swing2.0" preferences and matches the Firebase
        // user.
        assertEquals(email, app.getSharedPreferences("Swing2.0", 0).getString("Email", null));
        assertEquals(email, FirebaseAuth.getInstance().getCurrentUser().getEmail());
        assertNotNull(server.user(email).device.get("model_name"));
    }

    @Test
    public void bannedUserOkayClosesTheApp() {
        SignIn signIn = signInAs("banned@example.com");
        AlertDialog dialog = awaitDialog("USER BANNED");
        assertEquals("Your account has been banned.\nContact support if this is a mistake.",
                Shadows.shadowOf(dialog).getMessage().toString());
        assertNull(started(signIn));
        SecurityManager old = System.getSecurityManager();
        int[] exit = {-1};
        // A temporary security manager allows every permission but turns System.exit into a
        // recorded status plus a SecurityException, so the exit can be observed without stopping
        // the test JVM.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkPermission(Permission p) { }
            @Override public void checkExit(int status) { exit[0] = status; throw new SecurityException("exit"); }
        });
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        } catch (RuntimeException expected) {
        } finally {
            // Restored in finally, so later tests run under the previous manager even if the click
            // throws.
            System.setSecurityManager(old);
        }
        // Exit status 0 and a finishing activity show that OK both closes the screen and exits.
        assertEquals(0, exit[0]);
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void otherVersionUpdateOpensSite() {
        // Setting the installed version name to "0.9" is what leads to the update dialog in these
        // tests.
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        SignIn signIn = signInAs(user("old"));
        awaitDialog("New Version Is Available").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent site = awaitStarted(signIn);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("http://127.0.0.1:8765/site/", site.getDataString());
    }

    @Test
    public void siteAnswerWithoutSiteOpensNothing() throws Exception {
        SignIn signIn = start(SignIn.class, null);
        // Builds the update listener directly and feeds it a response holding one empty object, an
        // answer with no site in it.
        SignInDialogClickListener update = new SignInDialogClickListener(new TaskDispatcher(signIn, 0), 1);
        new ResponseHandler(update, 25).onResponse(new JSONArray("[{}]"));
        assertNull(started(signIn));
    }

    @Test
    public void updateWithoutSiteSaysTryLater() {
        Shadows.shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "0.9";
        SignIn signIn = signInAs(user("later"));
        AlertDialog dialog = awaitDialog("New Version Is Available");
        // Signing out before the tap is what makes this the no-site case: the tap only toasts and
        // launches nothing.
        FirebaseAuth.getInstance().signOut();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> toasted("Try again later."));
        assertNull(started(signIn));
    }

    @Test
    public void cancelledOrFailedSignInToastsAndKeepsButton() {
        // A null email presses Cancel, which SignIn reports with a status code and the reason in
        // its toast.
        SignIn cancelled = signInAs(null);
        assertTrue(toasted("Auth error!12501: Sign in cancelled"));
        assertTrue(shown(cancelled.signInLayout));

        SignIn failed = start(SignIn.class, null);
        // Calls onActivityResult directly with a result that carries only an email, which Firebase
        // rejects as a malformed credential.
        failed.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra(SignInHubActivity.EMAIL, user("notoken")));
        await(() -> toasted("Authentication Failed. Due to The supplied auth credential is malformed or has expired."));
        // After the failure, the button and its shadow are visible again and loading is hidden, so
        // sign-in can be retried.
        assertTrue(shown(failed.signInLayout) && shown(failed.signInShadow));
        assertTrue(!shown(failed.loadingView));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }
}
