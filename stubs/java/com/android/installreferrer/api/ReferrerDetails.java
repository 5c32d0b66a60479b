// Stand-in for Play Install Referrer: the referrer details (a: the raw bundle, a(): the referrer).
package com.android.installreferrer.api;

import android.os.Bundle;

public class ReferrerDetails {
    public final Bundle a;

    public ReferrerDetails(Bundle bundle) {
        this.a = bundle;
    }

    public String a() {
        return getInstallReferrer();
    }

    public String getInstallReferrer() {
        return a.getString("install_referrer");
    }

    public long getReferrerClickTimestampSeconds() {
        return a.getLong("referrer_click_timestamp_seconds");
    }

    public long getInstallBeginTimestampSeconds() {
        return a.getLong("install_begin_timestamp_seconds");
    }
}
