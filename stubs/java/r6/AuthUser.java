// Stand-in for Firebase Auth: FirebaseUser (U = updatePhoneNumber).
package r6;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.google.firebase.auth.PhoneAuthCredential;

public abstract class AuthUser {
    public abstract String getUid();
    public abstract String getEmail();
    public abstract String getPhoneNumber();
    public abstract String getDisplayName();
    public abstract Uri getPhotoUrl();
    public abstract Task<Void> U(PhoneAuthCredential credential);
    public abstract Task<GetTokenResult> getIdToken(boolean forceRefresh);
}
