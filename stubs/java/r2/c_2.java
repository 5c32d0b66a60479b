// Stand-in for Play Install Referrer under its shrunk name: the client (a end, b details, c ready, d start).
package r2;

import android.content.Context;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.ReferrerDetails;

public final class c_2 extends InstallReferrerClient {
    public c_2(Context context) {
        super(context);
    }

    public final void a() {
        endConnection();
    }

    public final ReferrerDetails b() {
        return getInstallReferrer();
    }

    public final boolean c() {
        return isReady();
    }

    public final void d(d_2 listener) {
        startConnection(listener);
    }
}
