// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 7).
package authdata;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class TimeMetadata extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TimeMetadata> CREATOR = new ParcelableCreator(7);
    public final long lastSignInTimestamp;
    public final long creationTimestamp;

    public TimeMetadata(long a, long b) {
        super(a, b);
        this.lastSignInTimestamp = a;
        this.creationTimestamp = b;
    }
}
