// Stand-in for Firebase core: FirebaseApp, holding the application context. Without an explicit initializeApp it
// takes the running application (a new application, as in each Robolectric test, gets a new FirebaseApp). A new
// FirebaseApp starts messaging's auto-init: the install's token is fetched, and a new one reaches onNewToken.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessaging;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context c = context.getApplicationContext();
        if (app == null || app.context != c) {
            app = new FirebaseApp(c);
            new Handler(Looper.getMainLooper()).post(() -> FirebaseMessaging.getInstance().getToken());
        }
        return app;
    }

    public static FirebaseApp getInstance() {
        return initializeApp(ActivityThread.currentApplication());
    }

    public Context getApplicationContext() {
        return context;
    }
}
