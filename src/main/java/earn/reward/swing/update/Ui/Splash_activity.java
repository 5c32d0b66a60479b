/*
 * Shows a Lottie splash animation and hands control to AnimationListener (mode 1), together with
 * the Firebase user found at creation. onResume checks connectivity each time the screen comes to
 * the front and only shows a toast when offline; it does not stop the splash from continuing.
 */
package earn.reward.swing.update.Ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.google.firebase.auth.FirebaseAuth;

import e.ActivityContext;

import earn.reward.swing.R;

import app.rewards.tasks.AnimationListener;

import com.google.firebase.auth.FirebaseUser;

public class Splash_activity extends ActivityContext {

    public LottieAnimationView splashLottie;

    public UserManager userManager;
    public UserHandle userHandle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        userManager = (UserManager) getApplicationContext().getSystemService(Context.USER_SERVICE);
        userHandle = Process.myUserHandle();

        splashLottie = (LottieAnimationView) findViewById(R.id.splash_lottie);

        // The current user is read once, here; it is null when nobody is signed in, and the
        // listener receives that value as it was at creation.
        FirebaseUser authUser = FirebaseAuth.getInstance().getCurrentUser();

        splashLottie.addAnimatorListener(new AnimationListener(1, Splash_activity.this, authUser)
        );

    }

    @Override
    public final void onResume() {

        // The device counts as online only when the connectivity service, an active network and
        // its connected state are all present; any missing step leaves this false.
        boolean isConnected = false;
        ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo active = cm.getActiveNetworkInfo();
            if (active!=null) {
                if (active.isConnected()) {
                    isConnected = true;
                }
            }
        }

        // Being offline shows a message only; the animation and its listener carry on as usual.
        if (!isConnected) {
            Toast.makeText(this, "Please check your internet connection and try again", Toast.LENGTH_SHORT).show();
        }
        super.onResume();
    }
}
