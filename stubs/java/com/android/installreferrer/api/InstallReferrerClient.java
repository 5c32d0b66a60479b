// Stand-in for Play Install Referrer: the client. Plays the store's referrer service: connecting
// answers OK on the main looper with the referrer in REFERRER and the app's install time.
package com.android.installreferrer.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class InstallReferrerClient {
    public static String REFERRER = "utm_source=google-play&utm_medium=organic";

    public static final class InstallReferrerResponse {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;
        public static final int DEVELOPER_ERROR = 3;
    }

    public static final class Builder {
        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public InstallReferrerClient build() {
            return new InstallReferrerClient(context);
        }
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private final Context context;
    private boolean ready;

    public InstallReferrerClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Unlike the Play client, which binds to the Play Store's service, this stub always reports OK
     * on the main looper and never calls onInstallReferrerServiceDisconnected.
     */
    public void startConnection(InstallReferrerStateListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public ReferrerDetails getInstallReferrer() {
        if (!ready) throw new IllegalStateException("Service not connected. Please start a connection before using the service.");
        long installed = System.currentTimeMillis();
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
        } catch (Exception ignored) {
        }
        Bundle b = new Bundle();
        b.putString("install_referrer", REFERRER);
        b.putLong("install_begin_timestamp_seconds", installed / 1000L);
        // Made up by this stub: the click time is the install time less 60 s.
        b.putLong("referrer_click_timestamp_seconds", installed / 1000L - 60L);
        return new ReferrerDetails(b);
    }

    public void endConnection() {
        ready = false;
    }
}
