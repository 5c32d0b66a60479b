// Stand-in for Crashlytics' AnalyticsEventLogger (renamed): where crash-related analytics events go.
package app.cache;

import android.os.Bundle;

public interface Cache {
    void logEvent(String name, Bundle params);
}
