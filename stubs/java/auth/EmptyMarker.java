// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 23).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class EmptyMarker extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EmptyMarker> CREATOR = new ParcelableCreator(23);

    public EmptyMarker() {
        super();
    }
}
