// Stand-in for Crashlytics Settings.FeatureFlagData.
package y2;

public class l_2 {
    public final boolean a, b, c;

    public l_2(boolean collectReports, boolean collectAnrs, boolean collectBuildIds) {
        a = collectReports;
        b = collectAnrs;
        c = collectBuildIds;
    }
}
