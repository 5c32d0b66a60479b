// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 9).
package authdata;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;

public class FactorSession extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FactorSession> CREATOR = new ParcelableCreator(9);
    public final String idToken;
    public final String pendingCredential;
    public final ArrayList factors;

    public FactorSession(String a, String b, ArrayList c) {
        super(a, b, c);
        this.idToken = a;
        this.pendingCredential = b;
        this.factors = c;
    }
}
