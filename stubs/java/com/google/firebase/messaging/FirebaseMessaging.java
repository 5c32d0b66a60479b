// Stand-in for Firebase Messaging: the install's token, and the hand-over of tokens and messages to
// the app's messaging services (FirebaseApp asks for the first token, as messaging's auto-init does;
// the console that plays the phone calls deliver).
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

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }

    /** The install's token, made on first use and kept; a token new to the install goes to onNewToken. */
    public Task<String> getToken() {
        Context context = ActivityThread.currentApplication();
        String token;
        synchronized (this) {
            token = prefs(context).getString("token", null);
            if (token != null) return Tasks.forResult(token);
            token = store(context);
        }
        handOver(context, token);
        return Tasks.forResult(token);
    }

    /** A token refresh: the new token replaces the old one and goes to onNewToken. */
    public static void newToken(Context context) {
        String token;
        synchronized (getInstance()) {
            token = store(context);
        }
        handOver(context, token);
    }

    private static String store(Context context) {
        String token = UUID.randomUUID().toString().replace("-", "") + ":APA91b";
        prefs(context).edit().putString("token", token).apply();
        return token;
    }

    /** Each service that declares MESSAGING_EVENT gets a new token (onNewToken). */
    private static void handOver(Context context, String token) {
        for (String name : services(context)) dispatch(context, name, null, token);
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
