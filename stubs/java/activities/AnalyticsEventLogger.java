// Stand-in for Firebase Crashlytics: AnalyticsEventLogger.
package activities;

import android.os.Bundle;

public interface AnalyticsEventLogger {
    void logEvent(Bundle params);
}
