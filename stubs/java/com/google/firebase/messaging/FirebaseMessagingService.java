// Stand-in for Firebase Messaging: the service base class. FirebaseMessaging hands messages and
// tokens to it through dispatch().
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    final void dispatch(Context base, RemoteMessage message, String token) {
        attachBaseContext(base);
        onCreate();
        if (message != null) onMessageReceived(message);
        if (token != null) onNewToken(token);
        onDestroy();
    }
}
