// Stand-in for Firebase Auth's user info (a safe-parcelable read by app.parcel.ParcelableCreator type 13).
package authdata;

import android.os.Parcelable;

import app.parcel.ParcelableCreator;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class UserInfoData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserInfoData> CREATOR = new ParcelableCreator(13);
    public final String uid, providerId, email, photoUrl, displayName, phoneNumber, rawUserInfo;
    public final boolean emailVerified;

    public UserInfoData(String uid, String providerId, String email, String photoUrl, String displayName, String phoneNumber, boolean emailVerified, String rawUserInfo) {
        super(uid, providerId, displayName, photoUrl, email, phoneNumber, emailVerified, rawUserInfo);
        this.uid = uid;
        this.providerId = providerId;
        this.email = email;
        this.photoUrl = photoUrl;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.emailVerified = emailVerified;
        this.rawUserInfo = rawUserInfo;
    }
}
