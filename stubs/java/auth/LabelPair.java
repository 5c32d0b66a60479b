// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 20).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class LabelPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LabelPair> CREATOR = new ParcelableCreator(20);
    public final String first;
    public final String second;

    public LabelPair(String a, String b) {
        super(a, b);
        this.first = a;
        this.second = b;
    }
}
