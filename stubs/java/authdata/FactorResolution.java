// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 8).
package authdata;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import auth.CredentialData;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;

public class FactorResolution extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FactorResolution> CREATOR = new ParcelableCreator(8);
    public final ArrayList factors;
    public final FactorSession session;
    public final String appName;
    public final CredentialData credential;
    public final UserData user;
    public final ArrayList timedFactors;

    public FactorResolution(ArrayList a, FactorSession b, String c, CredentialData d, UserData e, ArrayList f) {
        super(a, b, c, d, e, f);
        this.factors = a;
        this.session = b;
        this.appName = c;
        this.credential = d;
        this.user = e;
        this.timedFactors = f;
    }
}
