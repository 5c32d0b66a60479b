// Stand-in for a Firebase Auth safe-parcelable (read by app.parcel.ParcelableCreator type 22).
package auth;

import android.os.Parcelable;
import app.parcel.ParcelableCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public class ActionSettings extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ActionSettings> CREATOR = new ParcelableCreator(22);
    public final String url;
    public final String iosBundle;
    public final String iosAppStoreId;
    public final String androidPackageName;
    public final boolean androidInstallApp;
    public final String androidMinimumVersion;
    public final boolean handleCodeInApp;
    public final String locale;
    public final int requestType;
    public final String dynamicLinkDomain;

    public ActionSettings(String a, String b, String c, String d, boolean e, String f, boolean g, String h, int i, String j) {
        super(a, b, c, d, e, f, g, h, i, j);
        this.url = a;
        this.iosBundle = b;
        this.iosAppStoreId = c;
        this.androidPackageName = d;
        this.androidInstallApp = e;
        this.androidMinimumVersion = f;
        this.handleCodeInApp = g;
        this.locale = h;
        this.requestType = i;
        this.dynamicLinkDomain = j;
    }
}
