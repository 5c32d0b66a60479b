/*
 * Handles Firebase Cloud Messaging callbacks for the library. A data type of REVIEW_TRIGGER only
 * calls MultivariateAPI.trigger(). Any other message has its data keys collected into a
 * NotificationMessage, which MVNotificationManager turns into a notification once a title and body
 * are both found. A new token is first sent to the server and then stored on the MultivariateAPI
 * instance.
 */
package com.privitro.multivariate_core.notifications;

import android.app.Application;
import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.privitro.multivariate_core.Logger;
import com.privitro.multivariate_core.MultivariateAPI;
import com.privitro.multivariate_core.models.NotificationMessage;
import com.privitro.multivariate_core.network.RequestManager;
import com.privitro.multivariate_core.util.Extensions;

import java.util.Map;

import kotlin.text.StringsKt;

public final class FCMService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage msg) {
        // Map.getOrDefault needs API 24 or later on Android. The match below is case-sensitive and
        // null-safe, so a missing type never counts as a trigger.
        String type = msg.getData().getOrDefault("type", null);
        if (StringsKt.equals(type, "REVIEW_TRIGGER", false)) {
            Logger.INSTANCE.d("got trigger");
            MultivariateAPI.Companion.getInstance().trigger();
            return;
        }
        Map<String, String> data = msg.getData();
        Logger.INSTANCE.d("from the SERVER " + data);
        String MVId = msg.getMessageId();
        String MVType = msg.getData().getOrDefault("type", null);
        String MVCampaign = msg.getData().getOrDefault("campaign", null);
        String MVActionScreen = msg.getData().getOrDefault("action_screen", null);
        String MVSummary = msg.getData().getOrDefault("summary_text", null);
        String MVLargeIcon = msg.getData().getOrDefault("large_icon", null);
        String MVBigPicture = msg.getData().getOrDefault("big_picture", null);
        String MVTimer = msg.getData().getOrDefault("timer", null);
        String MVFallbackText = msg.getData().getOrDefault("fallback_text", null);
        String MVAction = msg.getData().getOrDefault("action_screen", null);
        String MVTitle;
        String MVBody;
        RemoteMessage.Notification notification;
        // Title and body come from the notification payload unless both are missing there
        if ((notification = msg.getNotification()) == null || notification.getTitle() == null) {
            notification = msg.getNotification();
            if (notification == null || notification.getBody() == null) {
                MVTitle = msg.getData().getOrDefault("title", null);
                MVBody = msg.getData().getOrDefault("body", null);
            }
            else {
                notification = msg.getNotification();
                MVTitle = notification == null ? null : notification.getTitle();
                notification = msg.getNotification();
                MVBody = notification == null ? null : notification.getBody();
            }
        }
        else {
            notification = msg.getNotification();
            MVTitle = notification == null ? null : notification.getTitle();
            notification = msg.getNotification();
            MVBody = notification == null ? null : notification.getBody();
        }
        // Nothing is posted unless both title and body are non-null. In the example above the
        // message is dropped without a log line.
        if (!(MVTitle == null || MVBody == null)) {
            MVNotificationManager mVNotificationManager = MVNotificationManager.INSTANCE;
            Context context = MultivariateAPI.Companion.getAPP$multivariate_core_release();
            // The application is stored before createNotification runs, because
            // LauncherIntentFactory reads it back from the manager. It is null if MultivariateAPI
            // has no app context.
            mVNotificationManager.setApplication((Application) (context == null ? null : context.getApplicationContext()));
            // The timer text is converted with toTimerLong only when present, so a missing timer
            // passes null.
            NotificationMessage notificationMessage = new NotificationMessage(MVTitle, MVBody, MVSummary, MVLargeIcon, MVBigPicture, MVId, MVType,
                    MVTimer != null ? Extensions.INSTANCE.toTimerLong(MVTimer) : null, MVFallbackText,
                    MVCampaign, MVActionScreen, MVAction);
            mVNotificationManager.createNotification(notificationMessage);
        }
    }

    @Override
    public void onNewToken(String token) {
        Logger.INSTANCE.d("Logging fcm now");
        RequestManager.INSTANCE.sendTokenToServer(token);
        MultivariateAPI.Companion.getInstance().setFCM(token);
    }
}
