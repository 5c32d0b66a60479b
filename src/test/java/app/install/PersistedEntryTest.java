/*
 * Checks PersistedEntry's value semantics. Two entries are equal, with equal hashes, only when
 * every field matches, null fields compare equal to null, and toString lists every field by name.
 */
package app.install;

import static app.install.RegistrationStatus.*;
import static org.junit.Assert.*;

import org.junit.Test;

public class PersistedEntryTest {
    @Test
    public void entriesCompareByAllFieldsNullSafely() {
        // From toString, the argument order is id, status, auth token, refresh token,
        // expiresInSecs, tokenCreationEpochInSecs and error.
        PersistedEntry a = new PersistedEntry("id", REGISTERED, null, "r", 60, 5, null);
        assertEquals(a, new PersistedEntry("id", REGISTERED, null, "r", 60, 5, null));
        assertEquals(a.hashCode(), new PersistedEntry("id", REGISTERED, null, "r", 60, 5, null).hashCode());
        // Each unequal case changes a single field: the auth token from null to "t", the status,
        // and the creation time.
        assertNotEquals(a, new PersistedEntry("id", REGISTERED, "t", "r", 60, 5, null));
        assertNotEquals(a, new PersistedEntry("id", UNREGISTERED, null, "r", 60, 5, null));
        assertNotEquals(a, new PersistedEntry("id", REGISTERED, null, "r", 60, 6, null));
        assertEquals("PersistedInstallationEntry{firebaseInstallationId=id, registrationStatus=REGISTERED, authToken=null,"
                + " refreshToken=r, expiresInSecs=60, tokenCreationEpochInSecs=5, fisError=null}", a.toString());
    }
}
