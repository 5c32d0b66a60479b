// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 26).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class CodeHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<CodeHolder> CREATOR = new ParcelableCreator(26);
    public final String code;

    public CodeHolder(String a) {
        super(a);
        this.code = a;
    }
}
