// Stand-in for Crashlytics' CrashlyticsNativeComponent (renamed): the queries NativeSessionBridge forwards to it.
package app.crashlytics;

import app.providers.NativeSessionFileProvider;
import app.reports.SessionSettings;

public interface SessionListener {
    NativeSessionFileProvider sessionFor(String sessionId);

    boolean isReady();

    boolean hasNativeSession(String sessionId);

    void openNativeSession(String sessionId, String detail, long timestamp, SessionSettings settings);
}
