// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 21).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class FlaggedPair extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlaggedPair> CREATOR = new ParcelableCreator(21);
    public final String displayName;
    public final String photoUri;
    public final boolean removeDisplayName;
    public final boolean removePhotoUri;

    public FlaggedPair(String b, String c, boolean d, boolean e) {
        super(null, b, c, d, e);
        this.displayName = b;
        this.photoUri = c;
        this.removeDisplayName = d;
        this.removePhotoUri = e;
    }
}
