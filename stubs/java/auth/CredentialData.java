// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 24).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzaec;

public class CredentialData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CredentialData> CREATOR = new ParcelableCreator(24);
    public final String provider;
    public final String idToken;
    public final String accessToken;
    public final zzaec webSignInCredential;
    public final String pendingToken;
    public final String secret;
    public final String rawNonce;

    public CredentialData(String a, String b, String c, zzaec d, String e, String f, String g) {
        super(a, b, c, d, e, f, g);
        this.provider = a;
        this.idToken = b;
        this.accessToken = c;
        this.webSignInCredential = d;
        this.pendingToken = e;
        this.secret = f;
        this.rawNonce = g;
    }
}
