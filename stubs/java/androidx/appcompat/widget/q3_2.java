// Stand-in for Firebase Installations' PersistedInstallationEntry builder, found under AppCompat's obfuscated name q3_2.
package androidx.appcompat.widget;

import app.install.PersistedEntry;
import app.install.RegistrationStatus;

public final class q3_2 {
    public String a;
    public RegistrationStatus b;
    public String c;
    public String d;
    public Long e;
    public Long f;
    public String g;

    public q3_2 j(RegistrationStatus status) {
        if (status == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.b = status;
        return this;
    }

    public PersistedEntry h() {
        String missing = (b == null ? " registrationStatus" : "") + (e == null ? " expiresInSecs" : "") + (f == null ? " tokenCreationEpochInSecs" : "");
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new PersistedEntry(a, b, c, d, e, f, g);
    }
}
