package app.rewards.tasks;

import android.animation.Animator;
import android.content.Intent;

import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.SignIn;
import earn.reward.swing.update.Ui.Splash_activity;

import com.google.firebase.auth.FirebaseUser;

/**
 * Splash animation listener. Mode 1: at the end of the animation, routes as SplashTimer does, by the user
 * read before the animation: HomePage if signed in, else SignIn.
 */
public final class AnimationListener implements Animator.AnimatorListener {
    public final int mode;
    public final Splash_activity activity;
    public final FirebaseUser user;

    public AnimationListener(int mode, Splash_activity activity, FirebaseUser user) {
        this.mode = mode;
        this.activity = activity;
        this.user = user;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (mode != 1) {
            return;
        }
        Intent intent = new Intent(activity.getApplicationContext(), user != null ? HomePage.class : SignIn.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
