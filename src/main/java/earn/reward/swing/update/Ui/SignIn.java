/*
 * Signs the user in with Google and then with Firebase. onCreate builds a Google sign-in client
 * that asks for an ID token and the email address, and a tap on the sign-in layout starts Google's
 * sign-in screen with request code 1. onActivityResult reads the chosen account and saves its
 * email to the "Swing2.0" preferences. It then passes the ID token to signInWithToken, which swaps
 * the button for the loading view and hands the Firebase sign-in result to TaskCompleteListener in
 * mode 0. doBinding must run before the listener is set, because the click handler and
 * signInWithToken use the bound views.
 */
package earn.reward.swing.update.Ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import e.ActivityContext;

import earn.reward.swing.R;

import com.google.firebase.auth.GoogleAuthCredential;

import app.rewards.tasks.TaskCompleteListener;

public class SignIn extends ActivityContext {

    // sign-in button binding
    public RelativeLayout signInLayout;
    public RelativeLayout signInShadow;

    // loading view
    public ImageView loadingView;

    public GoogleSignInClient googleSignInClient;
    public FirebaseAuth firebaseAuth;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_in);

        // this method will do the binding between IDs and variables
        doBinding();

        // Configure Google Sign In
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        // The client is built before the click listener is attached, so a tap always finds a
        // configured client.
        googleSignInClient = GoogleSignIn.getClient(this, gso);

        // Firebase Auth Instance
        firebaseAuth = FirebaseAuth.getInstance();

        signInLayout.setOnClickListener(v -> {

            // when clicked on the signInLayout
            Intent signInIntent = googleSignInClient.getSignInIntent();
            // Request code 1 must match the check in onActivityResult; a different code here would
            // make the result be ignored.
            startActivityForResult(signInIntent, 1);

        });


    }


    private void doBinding() {

        // status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        // sign-in view binding
        signInLayout = (RelativeLayout) findViewById(R.id.sign_in);
        signInShadow = (RelativeLayout) findViewById(R.id.sign_in_shadow);

        // loading view binding
        loadingView = (ImageView) findViewById(R.id.loading);

    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results for any other request code pass through untouched.
        if (requestCode == 1) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);

            try {

                // Google Sign In was successful, authenticate with Firebase
                GoogleSignInAccount account = task.getResult(ApiException.class);
                Log.d("TAG", "firebaseAuthWithGoogle:" + account.getId());

                String accountEmail = account.getEmail();

                // The email is stored privately under the key "Email"; apply writes it in the
                // background and does not report success.
                SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("Swing2.0", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("Email", accountEmail);
                editor.apply();

                Log.d("SignIn Log", "Email is " + accountEmail);

                // Firebase sign-in starts only after the email has been queued for saving.
                signInWithToken(account.getIdToken());

            } catch (ApiException e) {

                // Google Sign In failed, show the error
                Log.w("TAG", "Google sign in failed", e);
                Toast.makeText(SignIn.this, "Auth error!" + e.getMessage(), Toast.LENGTH_SHORT).show();

            }

        }


    }

    public final void signInWithToken(String token) {

        // The credential is built from the Google ID token alone, with null as the second token.
        GoogleAuthCredential googleCredential = new GoogleAuthCredential(token, null);

        Log.e("TOKEN FROM SIGNUP", "token received");

        // hiding the sign-in button and showing the loading view
        signInLayout.setVisibility(View.INVISIBLE);
        signInShadow.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);

        // Passing the activity to addOnCompleteListener ties the listener to this activity's
        // lifecycle; the outcome is handled by TaskCompleteListener in mode 0.
        firebaseAuth
                .signInWithCredential(googleCredential)
                .addOnCompleteListener(this, new TaskCompleteListener(SignIn.this, 0));

    }


}
