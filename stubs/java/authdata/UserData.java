// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 6).
package authdata;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import auth.CredentialData;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzadg;
import java.util.ArrayList;

public class UserData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserData> CREATOR = new ParcelableCreator(6);
    public final zzadg tokenState;
    public final UserInfoData userInfo;
    public final String appName;
    public final String userType;
    public final ArrayList userInfos;
    public final ArrayList providers;
    public final String currentVersion;
    public final Boolean isAnonymous;
    public final TimeMetadata metadata;
    public final boolean isNewUser;
    public final CredentialData credential;
    public final FactorList factors;

    public UserData(zzadg a, UserInfoData b, String c, String d, ArrayList e, ArrayList f, String g, Boolean h, TimeMetadata i, boolean j, CredentialData k, FactorList l) {
        super(a, b, c, d, e, f, g, h, i, j, k, l);
        this.tokenState = a;
        this.userInfo = b;
        this.appName = c;
        this.userType = d;
        this.userInfos = e;
        this.providers = f;
        this.currentVersion = g;
        this.isAnonymous = h;
        this.metadata = i;
        this.isNewUser = j;
        this.credential = k;
        this.factors = l;
    }
}
