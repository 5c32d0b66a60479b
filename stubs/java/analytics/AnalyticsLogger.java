// Stand-in for Firebase Analytics connector: logEvent(origin, name, params).
package analytics;

import android.os.Bundle;

public interface AnalyticsLogger {
    void logEvent(String origin, String name, Bundle params);
}
