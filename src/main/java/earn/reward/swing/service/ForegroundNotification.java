/*
 * Runs a foreground service that shows a low-priority ongoing notification and drives a
 * TrackingManager tick loop for as long as the service lives. onCreate builds the notification,
 * creates its channel on Android 8.0+, promotes the service with startForeground, then posts the
 * first tick to the manager's handler. onStartCommand asks the system to recreate the service
 * after killing it, and onDestroy removes the pending tick.
 */
package earn.reward.swing.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import app.util.HandlerAction;

import androidx.core.app.NotificationCompat;

import com.privitro.multivariate_core.notifications.a_2;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.Splash_activity;


import reward.tracking.TrackingManager;

import channel.NotificationChannelHelper;

public class ForegroundNotification extends Service {
    public NotificationManager notificationManager;

    /**
     * Owns the handler and runnable of the tick loop; onDestroy reads both to cancel the loop.
     */
    public TrackingManager ticker;

    /**
     * The service cannot be bound; returning null refuses any bind request.
     */
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        NotificationCompat.Builder notificationBuilder;

        // The channel id is the package name plus "_swing_foreground". The same string is built
        // again for the channel and for channelId below, and all three must match.
        notificationBuilder = new NotificationCompat.Builder(this, this.getPackageName() + "_swing_foreground");

        notificationBuilder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true);
        notificationBuilder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        // PRIORITY_LOW governs placement before Android 8.0; from 8.0 on, the channel's
        // IMPORTANCE_LOW does.
        notificationBuilder.priority = Notification.PRIORITY_LOW;

        notificationBuilder.notification.icon = (R.drawable.ic_baseline_money_24);

        notificationBuilder.contentTitle = NotificationCompat.Builder.limitLength("Swing");
        notificationBuilder.contentText = NotificationCompat.Builder.limitLength(String.format("Swing is running, complete your tasks and earn points.", getString(R.string.app_name)));
        // Ongoing keeps the user from swiping the notification away, even though auto-cancel is
        // also set.
        notificationBuilder.setFlag(Notification.FLAG_ONGOING_EVENT, true);
        // showWhen false hides the timestamp.
        notificationBuilder.showWhen = false;
        notificationBuilder.group = "swing_foreground";
        notificationBuilder.groupSummary = false;

        int sdkVersion = Build.VERSION.SDK_INT;

        notificationBuilder.contentIntent = PendingIntent.getActivity(this, 0, new Intent(this, Splash_activity.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        if (sdkVersion >= Build.VERSION_CODES.O) {

              a_2.k();

            NotificationChannel notificationChannel = NotificationChannelHelper.create(this.getPackageName() + "_swing_foreground",
                NotificationManager.IMPORTANCE_LOW);

             NotificationChannelHelper.configure(notificationChannel);

            // getSystemService may return null, so the channel is created only when a manager was
            // obtained.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

                notificationBuilder.channelId = this.getPackageName() + "_swing_foreground";


        }

        // InboxStyle attaches itself to the same builder. Each added line becomes one row of the
        // expanded view, and compatBuilder.builder points back to notificationBuilder.
        NotificationCompat.InboxStyle compatBuilder = new NotificationCompat.InboxStyle(notificationBuilder);


            String str = String.format("Swing is running, complete your tasks and earn points.", getString(R.string.app_name));
            if (str != null) {
                compatBuilder.lines.add(NotificationCompat.Builder.limitLength(str));
            }

        NotificationCompat.Builder builder = compatBuilder.builder;

        Notification notification = null;
        if (builder != null) {
                notification = builder.build();
            }

            // The id must be nonzero. After startForegroundService on Android 8.0+, the service
            // must call this within a few seconds, or the system stops the app.
            startForeground(1001, notification);

        // the tracker's tick runs on its own handler until the service is destroyed
        ticker = new TrackingManager(this);
        // The runnable is kept on the tracker so that onDestroy removes the same instance that was
        // posted.
        ticker.tickRunnable = new HandlerAction(ticker, 21);
        ticker.handler.post(ticker.tickRunnable);

    }

    @Override
    public final int onStartCommand(Intent intent, int i, int i2) {
        // START_STICKY makes the system recreate the service after killing it, calling
        // onStartCommand again with a null intent.
        return START_STICKY;
    }

    public final void onDestroy() {
        super.onDestroy();

        // Exceptions are swallowed, including a null ticker when onCreate stopped before assigning
        // it.
        try {
            ticker.handler.removeCallbacks(ticker.tickRunnable);
        }catch (Exception e){

        }
    }
}
