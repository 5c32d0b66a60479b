// Stand-in for Firebase Auth: GoogleAuthCredential (Google ID token, access token).
package r6;

import com.google.firebase.auth.AuthCredential;

public class r_2 extends AuthCredential {
    public final String idToken, accessToken;

    public r_2(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
