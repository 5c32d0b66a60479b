// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 10).
package authdata;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import java.util.ArrayList;

public class FactorList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FactorList> CREATOR = new ParcelableCreator(10);
    public final ArrayList factors;

    public FactorList(ArrayList a) {
        super(a);
        this.factors = a;
    }
}
