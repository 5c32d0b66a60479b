// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 25).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class EmailLinkData extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmailLinkData> CREATOR = new ParcelableCreator(25);
    public final String email;
    public final String password;
    public final String signInLink;
    public final String cachedState;
    public final boolean isForLinking;

    public EmailLinkData(String a, String b, String c, String d, boolean e) {
        super(a, b, c, d, e);
        this.email = a;
        this.password = b;
        this.signInLink = c;
        this.cachedState = d;
        this.isForLinking = e;
    }
}
