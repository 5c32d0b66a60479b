// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 19).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.internal.firebase_auth_api.zzaea;

public class TimedFactorInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimedFactorInfo> CREATOR = new ParcelableCreator(19);
    public final String uid;
    public final String displayName;
    public final long enrollmentTimestamp;
    public final zzaea info;

    public TimedFactorInfo(String a, String b, long c, zzaea d) {
        super(a, b, c, d);
        this.uid = a;
        this.displayName = b;
        this.enrollmentTimestamp = c;
        this.info = d;
    }
}
