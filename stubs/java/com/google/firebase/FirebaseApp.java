// Stand-in for Firebase core: FirebaseApp, holding the application context. Without an explicit initializeApp it
// takes the running application (a new application, as in each Robolectric test, gets a new FirebaseApp).
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp app;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        Context c = context.getApplicationContext();
        if (app == null || app.context != c) app = new FirebaseApp(c);
        return app;
    }

    public static FirebaseApp getInstance() {
        return initializeApp(ActivityThread.currentApplication());
    }

    public Context getApplicationContext() {
        return context;
    }
}
