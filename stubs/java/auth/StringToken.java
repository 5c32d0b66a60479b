// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 18).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class StringToken extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringToken> CREATOR = new ParcelableCreator(18);
    public final String token;

    public StringToken(String a) {
        super(a);
        this.token = a;
    }
}
