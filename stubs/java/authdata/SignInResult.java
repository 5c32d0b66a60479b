// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 12).
package authdata;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import auth.CredentialData;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignInResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInResult> CREATOR = new ParcelableCreator(12);
    public final UserData user;
    public final AdditionalInfo additionalInfo;
    public final CredentialData credential;

    public SignInResult(UserData a, AdditionalInfo b, CredentialData c) {
        super(a, b, c);
        this.user = a;
        this.additionalInfo = b;
        this.credential = c;
    }
}
