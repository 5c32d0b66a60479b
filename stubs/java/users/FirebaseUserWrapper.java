// Stand-in for Firebase Auth's FirebaseUser implementation: the user's profile; its ID token is an unsigned JWT
// whose payload holds sub/user_id, email and phone_number.
package users;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import authdata.UserInfoData;

public class FirebaseUserWrapper extends FirebaseUser {
    private final FirebaseAuth auth;
    public UserInfoData profile;

    public FirebaseUserWrapper(FirebaseAuth auth, UserInfoData profile) {
        this.auth = auth;
        this.profile = profile;
    }

    @Override public String getUid() { return profile.uid; }
    @Override public String getEmail() { return profile.email; }
    @Override public String getPhoneNumber() { return profile.phoneNumber; }
    @Override public String getDisplayName() { return profile.displayName; }
    @Override public Uri getPhotoUrl() { return profile.photoUrl == null ? null : Uri.parse(profile.photoUrl); }
    @Override public Task<Void> updatePhoneNumber(PhoneAuthCredential credential) { return auth.updatePhoneNumber(this, credential); }

    /**
     * Here forceRefresh is ignored and a fresh token is built locally on every call, while
     * Firebase returns a server-signed token and refreshes it only when expired or forced.
     */
    @Override
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            JSONObject claims = new JSONObject().put("sub", profile.uid).put("user_id", profile.uid).put("email", profile.email)
                    .put("phone_number", profile.phoneNumber).put("iat", System.currentTimeMillis() / 1000);
            return Tasks.forResult(new GetTokenResult("eyJhbGciOiJub25lIn0." + Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8),
                    Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP) + "."));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }
}
