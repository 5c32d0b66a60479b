// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 17).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FactorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FactorInfo> CREATOR = new ParcelableCreator(17);
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final String phoneNumber;

    public FactorInfo(long c, String a, String b, String d) {
        super(a, b, c, d);
        this.uid = a;
        this.displayName = b;
        this.enrollmentTimestamp = c;
        this.phoneNumber = d;
    }
}
