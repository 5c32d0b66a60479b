// Stand-in for Crashlytics Settings: expiry, session and feature data, intervals.
package f7;

public class b_2 {
    public final long a;
    public final Object b, c;
    public final double d, e;
    public final int f;

    public b_2(long expiresAtMillis, Object sessionData, Object featureFlags, double onDemandUploadRate, double onDemandBackoffBase, int cacheDuration) {
        a = expiresAtMillis;
        b = sessionData;
        c = featureFlags;
        d = onDemandUploadRate;
        e = onDemandBackoffBase;
        f = cacheDuration;
    }
}
