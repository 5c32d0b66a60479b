// Stand-in for Crashlytics' deferred native-component handler (renamed): once the native crash component is available, the bridge forwards to it.
package app.sessions;

import android.util.Log;
import app.crashlytics.NativeSessionBridge;
import inject.Provider;
import inject.ProviderConsumer;
import java.util.concurrent.atomic.AtomicReference;

public final class NativeComponentReceiver implements ProviderConsumer {
    public final AtomicReference available;

    public NativeComponentReceiver(NativeSessionBridge bridge) {
        this.available = bridge.delegate;
    }

    @Override
    public void handle(Provider provider) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        available.set(provider.get());
    }
}
