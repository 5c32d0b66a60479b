// Stand-in for a Firebase deferred handler under messaging's obfuscated name i0_2 (merged; kind 8 = the native crash component became available).
package com.google.firebase.messaging;

import android.util.Log;
import app.crashlytics.NativeSessionBridge;
import inject.Provider;
import inject.ProviderConsumer;

public final class i0_2 implements ProviderConsumer {
    public final Object target;
    public final int kind;

    public i0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void handle(Provider provider) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        ((NativeSessionBridge) target).delegate.set(provider.get());
    }
}
