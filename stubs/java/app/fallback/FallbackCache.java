// Stand-in for Crashlytics' UnavailableAnalyticsEventLogger (renamed): drops events while no analytics is there.
package app.fallback;

import android.os.Bundle;
import android.util.Log;
import app.cache.Cache;

public final class FallbackCache implements Cache {
    @Override
    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics");
    }
}
