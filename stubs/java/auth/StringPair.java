// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 15).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class StringPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPair> CREATOR = new ParcelableCreator(15);
    public final String first;
    public final String second;

    public StringPair(String a, String b) {
        super(a, b);
        this.first = a;
        this.second = b;
    }
}
