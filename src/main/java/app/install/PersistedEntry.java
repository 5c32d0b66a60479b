/*
 * Immutable value object for one stored installation record: an id, a registration status, two
 * token strings, two counts in seconds and an error string. Equality, hashing and the printed form
 * all cover the same seven fields, so entries with equal contents compare and hash alike. A static
 * initializer also runs a builder once, when the class loads.
 */
package app.install;

import androidx.appcompat.widget.q3_2;

public final class PersistedEntry {

    public static final int UNSET_VALUE = 0;

    public final String installationId;

    public final RegistrationStatus registrationStatus;

    public final String authToken;

    public final String refreshToken;

    public final long expiresInSecs;

    public final long tokenCreationEpochInSecs;

    public final String fisError;

    public PersistedEntry(String str, RegistrationStatus registrationStatus, String str2, String str3, long j, long j2, String str4) {
        this.installationId = str;
        this.registrationStatus = registrationStatus;
        this.authToken = str2;
        this.refreshToken = str3;
        this.expiresInSecs = j;
        this.tokenCreationEpochInSecs = j2;
        this.fisError = str4;
    }

    static {
        q3_2 builder = new q3_2();
        builder.f = 0L;
        builder.j(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.e = 0L;
        builder.h();
    }

    /**
     * Compares all seven fields in order. Each string may be null and then matches only another
     * null. registrationStatus is dereferenced directly, so a null status throws instead of
     * comparing.
     */
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PersistedEntry)) {
            return false;
        }
        PersistedEntry persistedEntry = (PersistedEntry) obj;
        String str = this.installationId;
        if (str != null) {
            if (!str.equals(persistedEntry.installationId)) {
                return false;
            }
        } else if (persistedEntry.installationId != null) {
            return false;
        }
        if (!this.registrationStatus.equals(persistedEntry.registrationStatus)) {
            return false;
        }
        String str2 = this.authToken;
        if (str2 != null) {
            if (!str2.equals(persistedEntry.authToken)) {
                return false;
            }
        } else if (persistedEntry.authToken != null) {
            return false;
        }
        String str3 = this.refreshToken;
        if (str3 != null) {
            if (!str3.equals(persistedEntry.refreshToken)) {
                return false;
            }
        } else if (persistedEntry.refreshToken != null) {
            return false;
        }
        if (this.expiresInSecs != persistedEntry.expiresInSecs || this.tokenCreationEpochInSecs != persistedEntry.tokenCreationEpochInSecs) {
            return false;
        }
        String str4 = this.fisError;
        String str5 = persistedEntry.fisError;
        if (str4 != null) {
            if (!str4.equals(str5)) {
                return false;
            }
        } else if (str5 != null) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        String str = this.installationId;
        // Each field is XORed into the running value, which is then multiplied by 1000003. Null
        // strings count as 0.
        int hashCode = ((((str == null ? 0 : str.hashCode()) ^ 1000003) * 1000003) ^ this.registrationStatus.hashCode()) * 1000003;
        String str2 = this.authToken;
        int iHashCode = (hashCode ^ (str2 == null ? 0 : str2.hashCode())) * 1000003;
        String str3 = this.refreshToken;
        int iHashCode2 = (iHashCode ^ (str3 == null ? 0 : str3.hashCode())) * 1000003;
        long j = this.expiresInSecs;
        long j2 = this.tokenCreationEpochInSecs;
        // Each long is folded to an int by XORing its high and low 32 bits. For example,
        // 4294967301 (2^32 + 5) gives 1 ^ 5 = 4 in the low bits.
        int i = (((iHashCode2 ^ ((int) ((j >>> 32) ^ j))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003;
        String str4 = this.fisError;
        return i ^ (str4 != null ? str4.hashCode() : 0);
    }

    public final String toString() {
        // The printed labels differ from the field names here: installationId is shown as
        // firebaseInstallationId.
        StringBuilder sb = new StringBuilder("PersistedInstallationEntry{firebaseInstallationId=");
        sb.append(this.installationId);
        sb.append(", registrationStatus=");
        sb.append(this.registrationStatus);
        sb.append(", authToken=");
        sb.append(this.authToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", expiresInSecs=");
        sb.append(this.expiresInSecs);
        sb.append(", tokenCreationEpochInSecs=");
        sb.append(this.tokenCreationEpochInSecs);
        sb.append(", fisError=");
        return androidx.activity.b_2.l(sb, this.fisError, "}");
    }
}
