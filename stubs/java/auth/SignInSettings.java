// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 16).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class SignInSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInSettings> CREATOR = new ParcelableCreator(16);
    public final String sessionInfo;
    public final String smsCode;
    public final boolean hasVerificationProof;
    public final String phoneNumber;
    public final boolean autoCreate;
    public final String temporaryProof;
    public final String mfaEnrollmentId;

    public SignInSettings(String a, String b, boolean c, String d, boolean e, String f, String g) {
        super(a, b, c, d, e, f, g);
        this.sessionInfo = a;
        this.smsCode = b;
        this.hasVerificationProof = c;
        this.phoneNumber = d;
        this.autoCreate = e;
        this.temporaryProof = f;
        this.mfaEnrollmentId = g;
    }
}
