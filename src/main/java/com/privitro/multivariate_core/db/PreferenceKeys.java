/*
 * Three fixed preference keys, each built once from a constant string and handed out through a
 * getter on the one shared instance, so every caller gets the same key object.
 */
package com.privitro.multivariate_core.db;

import s0.a_2;

public final class PreferenceKeys {
    public static final PreferenceKeys INSTANCE = new PreferenceKeys();

    private static final a_2 AD_ID = new a_2("google_ad_id");
    private static final a_2 FCM_TOKEN = new a_2("fcm_token");
    private static final a_2 REFERRAL = new a_2("traffic_source");

    public final a_2 getAD_ID() {
        return AD_ID;
    }

    public final a_2 getFCM_TOKEN() {
        return FCM_TOKEN;
    }

    public final a_2 getREFERRAL() {
        return REFERRAL;
    }

    private PreferenceKeys() {
    }
}
