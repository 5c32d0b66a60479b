// Stand-in for Firebase Auth: GoogleAuthCredential (Google ID token, access token).
package com.google.firebase.auth;

public class GoogleAuthCredential extends AuthCredential {
    public final String idToken, accessToken;

    public GoogleAuthCredential(String idToken, String accessToken) {
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
