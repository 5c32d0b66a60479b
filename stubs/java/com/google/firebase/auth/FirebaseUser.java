// Stand-in for Firebase Auth: FirebaseUser.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public abstract class FirebaseUser {
    public abstract String getUid();
    public abstract String getEmail();
    public abstract String getPhoneNumber();
    public abstract String getDisplayName();
    public abstract Uri getPhotoUrl();
    /**
     * Abstract here; in Firebase, both of these calls go through FirebaseAuth.
     */
    public abstract Task<Void> updatePhoneNumber(PhoneAuthCredential credential);
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
