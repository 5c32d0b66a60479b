package com.privitro.multivariate_core.notifications;

import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Contract for a component that receives FCM messages and new tokens, with each callback answering
 * with a boolean.
 */
public interface INotificationHandler {

    public boolean onMessageReceived(Context context, RemoteMessage message);

    public boolean onNewToken(String token);
}
