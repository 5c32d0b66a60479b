// Stand-in for Crashlytics' deferred open-session handler (renamed, merged; kind 3): opens the session on the native component once it is there.
package app.sessions;

import app.crashlytics.SessionListener;
import app.reports.SessionSettings;
import inject.Provider;
import inject.ProviderConsumer;

public final class OpenSessionRunnable implements ProviderConsumer {
    public final String sessionId;
    public final String detail;
    public final long timestamp;
    public final SessionSettings settings;
    public final int kind;

    public OpenSessionRunnable(String sessionId, String detail, long timestamp, SessionSettings settings, int kind) {
        this.sessionId = sessionId;
        this.detail = detail;
        this.timestamp = timestamp;
        this.settings = settings;
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
        ((SessionListener) provider.get()).openNativeSession(sessionId, detail, timestamp, settings);
    }
}
