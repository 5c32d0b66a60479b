// Stand-in for Volley's Volley.newRequestQueue under an obfuscated name in Glide's package: a started queue.
package com.bumptech.glide;

import android.content.Context;

import network.RequestQueue;

public final class c_2 {
    public static RequestQueue C(Context context) {
        RequestQueue queue = new RequestQueue();
        queue.start();
        return queue;
    }
}
