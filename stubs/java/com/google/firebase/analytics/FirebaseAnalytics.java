// Stand-in for Firebase Analytics: the app instance id (stable per install).
package com.google.firebase.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Context context;

    private FirebaseAnalytics(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics(context.getApplicationContext());
        return instance;
    }

    public synchronized Task<String> getAppInstanceId() {
        SharedPreferences p = context.getSharedPreferences("standin_analytics", Context.MODE_PRIVATE);
        String id = p.getString("app_instance_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            p.edit().putString("app_instance_id", id).apply();
        }
        // The task is already complete here, while Firebase Analytics resolves the id on a
        // background executor.
        return Tasks.forResult(id);
    }
}
