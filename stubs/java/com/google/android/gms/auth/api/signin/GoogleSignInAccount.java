// Stand-in for Google Sign-In: GoogleSignInAccount, the account the user gave.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
    private final String id, email, idToken;

    GoogleSignInAccount(String id, String email, String idToken) {
        this.id = id;
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() { return id; }
    public String getEmail() { return email; }
    public String getIdToken() { return idToken; }
}
