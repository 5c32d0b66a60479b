// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 14).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class TextHolder extends AbstractSafeParcelable {
    public static final Parcelable.Creator<TextHolder> CREATOR = new ParcelableCreator(14);
    public final String text;

    public TextHolder(String a) {
        super(a);
        this.text = a;
    }
}
