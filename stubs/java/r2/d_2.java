// Stand-in for Play Install Referrer under its shrunk name: the state listener.
package r2;

import com.android.installreferrer.api.InstallReferrerStateListener;

public interface d_2 extends InstallReferrerStateListener {
}
