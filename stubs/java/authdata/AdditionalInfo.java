// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 11).
package authdata;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class AdditionalInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdditionalInfo> CREATOR = new ParcelableCreator(11);
    public final String providerId;
    public final String rawUserInfo;
    public final boolean isNewUser;

    public AdditionalInfo(String a, String b, boolean c) {
        super(a, b, c);
        this.providerId = a;
        this.rawUserInfo = b;
        this.isNewUser = c;
    }
}
