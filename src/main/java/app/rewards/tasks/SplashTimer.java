/*
 * 1200 ms after the timer starts, opens HomePage when FirebaseAuth already has a current user and
 * SignIn otherwise, then finishes the splash activity. Both modes run the same code, so mode does
 * not change behaviour.
 */
package app.rewards.tasks;

import android.content.Intent;
import android.os.CountDownTimer;

import com.google.firebase.auth.FirebaseAuth;

import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.SignIn;
import earn.reward.swing.update.Ui.Splash_activity;

public final class SplashTimer extends CountDownTimer {
    public final int mode;
    public final Splash_activity activity;

    public SplashTimer(Splash_activity splashActivity, int mode) {
        // Total time and tick interval are both 1200 ms; only onFinish does work, as onTick is
        // empty.
        super(1200, 1200);
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        Splash_activity splashActivity = this.activity;
        switch (this.mode) {
            case 0:
                // The login state is read when the timer finishes, not when the splash screen
                // starts.
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    Intent intent = new Intent(splashActivity.getApplicationContext(), HomePage.class);
                    // If HomePage is already in the task, CLEAR_TOP closes the activities above
                    // it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    splashActivity.startActivity(intent);
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                // Finishing the splash keeps it out of the back stack, so Back from the next
                // screen does not return to it.
                splashActivity.finish();
                return;
            default:
                if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                    Intent intent2 = new Intent(splashActivity.getApplicationContext(), HomePage.class);
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    splashActivity.startActivity(intent2);
                } else {
                    splashActivity.startActivity(new Intent(splashActivity, SignIn.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
                splashActivity.finish();
                return;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
