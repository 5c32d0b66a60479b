// Stand-in for Firebase Crashlytics: AnalyticsEventLogger.
package activities;

import android.os.Bundle;

public interface ActivityCallback {
    void logEvent(Bundle params);
}
