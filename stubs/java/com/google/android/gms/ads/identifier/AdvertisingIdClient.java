// Stand-in for Play services Ads Identifier: a stable advertising id per install, tracking not limited.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class AdvertisingIdClient {
    public static final class Info {
        private final String id;
        private final boolean limited;

        public Info(String id, boolean limited) {
            this.id = id;
            this.limited = limited;
        }

        public String getId() {
            return id;
        }

        public boolean isLimitAdTrackingEnabled() {
            return limited;
        }
    }

    public static synchronized Info getAdvertisingIdInfo(Context context) {
        SharedPreferences p = context.getSharedPreferences("standin_ad_id", Context.MODE_PRIVATE);
        String id = p.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            p.edit().putString("id", id).apply();
        }
        // The limit-ad-tracking flag is always false here, unlike the real client, which reports
        // the user's setting.
        return new Info(id, false);
    }
}
