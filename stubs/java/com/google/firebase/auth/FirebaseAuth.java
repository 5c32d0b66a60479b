// Stand-in for Firebase Auth: FirebaseAuth. No real auth: a Google ID token's payload names the user. Users and
// the current one are kept in SharedPreferences, so a next launch sees them.
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import authdata.UserInfoData;
import users.FirebaseUserWrapper;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    final FirebaseApp app;
    private final SharedPreferences prefs;
    final Map<String, String[]> verifications = new HashMap<>();
    private FirebaseUser currentUser;

    private FirebaseAuth(FirebaseApp app) {
        this.app = app;
        prefs = app.getApplicationContext().getSharedPreferences("com.google.firebase.auth.users", 0);
        String uid = prefs.getString("current", null);
        if (uid != null) currentUser = load(uid);
    }

    public static synchronized FirebaseAuth getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instance.app != app) instance = new FirebaseAuth(app);
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** A Google credential signs in the account its ID token names. */
    public Task<FirebaseUser> signInWithCredential(AuthCredential credential) {
        // No signature or expiry check is made: any token whose payload has sub and email signs
        // in, and a non-Google credential fails as malformed. Firebase instead verifies
        // credentials on its servers.
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(((GoogleAuthCredential) credential).idToken.split("\\.")[1], Base64.URL_SAFE), StandardCharsets.UTF_8));
            String uid = claims.getString("sub");
            prefs.edit().putString("current", uid).putString(uid + ".email", claims.getString("email")).apply();
            currentUser = load(uid);
            return Tasks.forResult(currentUser);
        } catch (Exception e) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The supplied auth credential is malformed or has expired."));
        }
    }

    public void signOut() {
        currentUser = null;
        prefs.edit().remove("current").apply();
    }

    /** updatePhoneNumber: the credential must carry the code that was sent for its verification id. */
    public Task<Void> updatePhoneNumber(FirebaseUserWrapper user, PhoneAuthCredential credential) {
        String[] sent = verifications.get(credential.verificationId);
        // The code is compared locally with the one that verifyPhoneNumber stored, while Firebase
        // checks it on its servers.
        if (sent == null || !sent[1].equals(credential.smsCode)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("The sms verification code used to create the phone auth credential is invalid."));
        }
        verifications.remove(credential.verificationId);
        prefs.edit().putString(user.getUid() + ".phone", sent[0]).apply();
        user.profile = load(user.getUid()).profile;
        return Tasks.forResult(null);
    }

    private FirebaseUserWrapper load(String uid) {
        return new FirebaseUserWrapper(this, new UserInfoData(uid, "firebase", prefs.getString(uid + ".email", null), null, null, prefs.getString(uid + ".phone", null), true, null));
    }
}
