/*
 * Turns each incoming push message that carries a notification payload into a status-bar
 * notification with a custom layout. The payload's title and body fill that layout, and tapping
 * the notification opens the splash screen. On Android 8.0 and later a channel from the helper is
 * registered before each post. Messages without a notification payload produce nothing.
 */
package earn.reward.swing.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.Splash_activity;

import channel.NotificationChannelHelper;

public class FirebaseMessageReceiver extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        // Data-only messages have no notification part, so they skip the whole block and nothing
        // is shown.
        if (remoteMessage.getNotification() != null) {
            // handle message within the app
            String title = remoteMessage.getNotification().getTitle();
            String body = remoteMessage.getNotification().getBody();


            // FLAG_ACTIVITY_CLEAR_TOP reuses an existing splash instance in the task and finishes
            // the activities above it, instead of stacking a new copy.
            Intent intent = new Intent(this, Splash_activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


            // FLAG_ONE_SHOT lets this pending intent fire only once. FLAG_IMMUTABLE stops
            // receivers from altering the intent, and a mutability flag is mandatory when
            // targeting Android 12 or later.
            final PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);


            NotificationCompat.Builder notificationBuilder = null;

            // On Android 8.0+ a notification is shown only if this channel id names a channel that
            // is registered with the system; the channel registered below comes from the helper.
            notificationBuilder = new NotificationCompat.Builder(getApplicationContext(),  "notification_channel");
            notificationBuilder.notification.icon = (R.drawable.ic_baseline_money_24);

            notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            // The pattern alternates off and on times in milliseconds: wait 1000, vibrate 1000,
            // wait 1000, vibrate 1000, wait 1000.
            notificationBuilder.notification.vibrate = new long[]{1000, 1000, 1000, 1000, 1000};
            notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);

            notificationBuilder.contentIntent = pendingIntent;


                int sdkVersion = Build.VERSION.SDK_INT;

                    RemoteViews contentView = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notification);

                    contentView.setTextViewText(R.id.title, title);
                    contentView.setTextViewText(R.id.message, body);

                        contentView.setImageViewResource(R.id.icon, R.drawable.ic_baseline_money_24);



                    // Assigning contentView replaces the standard collapsed layout with the custom
                    // one filled in above.
                    notificationBuilder.notification.contentView = contentView;

                NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

                // Creating a channel that already exists only updates some of its settings, so
                // calling this on every message is harmless.
                if (sdkVersion >= android.os.Build.VERSION_CODES.O) {
                        notificationManager.createNotificationChannel(NotificationChannelHelper.defaultChannel());
                }

                // The fixed id 0 makes every new message replace the previous notification instead
                // of adding another.
                notificationManager.notify(0, notificationBuilder.build());


        }

    };
}
