/*
 * Forwards session queries to the SessionListener held in delegate, and answers with defaults
 * while delegate holds null: sessionFor gives the shared NO_OP provider, and isReady and
 * hasNativeSession give false. The constructor hands a NativeComponentReceiver for this bridge to
 * the dispatcher. openNativeSession does not open a session directly; it queues an
 * OpenSessionRunnable with the dispatcher.
 */
package app.crashlytics;

import android.util.Log;

import inject.DispatcherProvider;
import app.providers.NativeSessionFileProvider;
import app.reports.SessionSettings;
import app.sessions.NativeComponentReceiver;
import app.sessions.OpenSessionRunnable;

import java.util.concurrent.atomic.AtomicReference;

public final class NativeSessionBridge implements SessionListener {

    public static final NativeSessionFileProvider NO_OP = new NativeSessionFileProvider();

    public final DispatcherProvider dispatcher;
    /**
     * Read fresh on every call, so a listener stored later through the AtomicReference is seen by
     * other threads; the raw type means each read needs a cast.
     */
    public final AtomicReference delegate;


    public NativeSessionBridge(DispatcherProvider dispatcher) {
        this.delegate = new AtomicReference<SessionListener>(null);
        this.dispatcher = dispatcher;


        dispatcher.whenAvailable(new NativeComponentReceiver(this));
    }

    public final NativeSessionFileProvider sessionFor(String sessionId) {
        SessionListener listener = (SessionListener) this.delegate.get();
        return listener == null ? NO_OP : listener.sessionFor(sessionId);
    }

    public final boolean isReady() {
        SessionListener listener = (SessionListener) this.delegate.get();
        return listener != null && listener.isReady();
    }

    public final boolean hasNativeSession(String sessionId) {
        SessionListener listener = (SessionListener) this.delegate.get();
        return listener != null && listener.hasNativeSession(sessionId);
    }

    public final void openNativeSession(final String sessionId, final String detail, final long timestamp, final SessionSettings settings) {
        String message = "Deferring native open session: " + sessionId;
        // The message is written only when verbose logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        dispatcher.whenAvailable(new OpenSessionRunnable(sessionId, detail, timestamp, settings, 3));
    }

}
