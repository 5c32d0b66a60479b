// Stand-in for Firebase Messaging: the install's token, and the hand-over of tokens and messages to
// the app's messaging services (the console that plays the phone calls newToken and deliver).
package com.google.firebase.messaging;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class FirebaseMessaging {
    public static final String MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static FirebaseMessaging instance;
    private String token;

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The install's token, made on first use and kept. */
    public synchronized Task<String> getToken() {
        SharedPreferences p = prefs(ActivityThread.currentApplication());
        if (token == null) token = p.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + ":APA91b";
            p.edit().putString("token", token).apply();
        }
        return Tasks.forResult(token);
    }

    /** A token refresh: a new token goes to every service that declares MESSAGING_EVENT (onNewToken). */
    public static void newToken(Context context) {
        FirebaseMessaging fm = getInstance();
        String t = UUID.randomUUID().toString().replace("-", "") + ":APA91b";
        synchronized (fm) {
            fm.token = t;
            prefs(context).edit().putString("token", t).apply();
        }
        for (String name : services(context)) dispatch(context, name, null, t);
    }

    /** Hands a message to the service that Firebase resolves: the first one that declares MESSAGING_EVENT. */
    public static void deliver(Context context, RemoteMessage message) {
        List<String> names = services(context);
        if (!names.isEmpty()) dispatch(context, names.get(0), message, null);
    }

    public static void deliver(Context context, RemoteMessage message, String serviceClass) {
        dispatch(context, serviceClass, message, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("standin_fcm", Context.MODE_PRIVATE);
    }

    private static List<String> services(Context context) {
        List<String> names = new ArrayList<>();
        Intent intent = new Intent(MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo r : context.getPackageManager().queryIntentServices(intent, 0)) names.add(r.serviceInfo.name);
        return names;
    }

    private static void dispatch(Context context, String serviceClass, RemoteMessage message, String token) {
        try {
            FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(serviceClass).getDeclaredConstructor().newInstance();
            service.dispatch(context.getApplicationContext() != null ? context.getApplicationContext() : context, message, token);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot start messaging service " + serviceClass, e);
        }
    }
}
