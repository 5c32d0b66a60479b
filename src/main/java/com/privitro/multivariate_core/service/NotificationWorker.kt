/*
 * Rebuilds a notification from WorkManager input data, but only while a notification with id 1029
 * is still showing. doWork reads string entries from inputData into a NotificationMessage, clears
 * its timer, and passes it to createNotification. createNotification builds collapsed and expanded
 * custom views that show the fallback text, adds a delete broadcast aimed at
 * MVPushNotificationReceiver and a content intent from LauncherIntentFactory, then posts under the
 * same id so the showing notification is replaced. MVNotificationManager.application must be set
 * before the worker runs, because the !! calls throw otherwise.
 */
package com.privitro.multivariate_core.service

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters

import com.privitro.multivariate_core.Logger
import com.privitro.multivariate_core.R
import com.privitro.multivariate_core.models.NotificationMessage
import com.privitro.multivariate_core.notifications.LauncherIntentFactory
import com.privitro.multivariate_core.notifications.MVNotificationManager
import com.privitro.multivariate_core.notifications.MVPushNotificationReceiver

internal class NotificationWorker(val context: Context, private val params: WorkerParameters) :
    Worker(context, params) {

    /**
     * Captured once at construction; doWork reads every field of the message from it by key.
     */
    val data = inputData


    private fun createNotification(
        manager: NotificationManager,
        context: Context,
        notification_message: NotificationMessage
    ) {

        @Suppress("DEPRECATION")
        val fallbackText = Html.fromHtml(notification_message.fallback_text)
        val content = Html.fromHtml(notification_message.content)
        val summary = notification_message.summary


        // doWork checks for this same id, so notify replaces the showing notification instead of
        // adding a second one.
        val notification_id = 1029

        val smallRV =
            RemoteViews(
                MVNotificationManager.application?.packageName,
                R.layout.multivariate_collapsed_notification
            )

        // The timer view is hidden in both layouts, which matches doWork setting the message's
        // timer to null.
        smallRV.setViewVisibility(R.id.timer, View.GONE)

        val bigRV =
            RemoteViews(
                MVNotificationManager.application?.packageName,
                R.layout.multivariate_expanded_notification
            )
        bigRV.setViewVisibility(R.id.timer, View.GONE)

        smallRV.setTextViewText(R.id.content, fallbackText)

        bigRV.setTextViewText(R.id.expanded_content, fallbackText)

        // Sent as a broadcast when the user dismisses the notification, carrying id, type and
        // campaign so the receiver can tell which message was dropped.
        val notificationIntent =
            Intent(
                MVNotificationManager.application?.applicationContext,
                MVPushNotificationReceiver::class.java
            ).putExtra("id", notification_message.id)
                .putExtra("type", notification_message.type)
                .putExtra("campaign", notification_message.campaign)
                .apply { action = "NOTIFICATION_DELETE" }
        // The immutable flag is only added above Android R
        val p_flag =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                PendingIntent.FLAG_ONE_SHOT or
                        PendingIntent.FLAG_UPDATE_CURRENT or
                        PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_ONE_SHOT or
                        PendingIntent.FLAG_UPDATE_CURRENT
            }

        // Request code 0 is shared with the click broadcast below; Android treats PendingIntents
        // as the same when action and component match, ignoring extras, so FLAG_UPDATE_CURRENT
        // swaps in the newest extras and FLAG_ONE_SHOT lets it fire once.
        val pDeletingIntent = PendingIntent.getBroadcast(
            MVNotificationManager.application!!.applicationContext,
            0, notificationIntent,
            p_flag
        )


        val clickIntent =
            Intent(
                MVNotificationManager.application?.applicationContext,
                MVPushNotificationReceiver::class.java
            )
        clickIntent.putExtra("id", notification_message.id)
        clickIntent.putExtra("type", notification_message.type)
        clickIntent.putExtra("campaign", notification_message.campaign)
        clickIntent.action = notification_message.action
        // The tap target comes from LauncherIntentFactory, and the declared type allows null.
        val actionIntent: PendingIntent? =
            LauncherIntentFactory.INSTANCE.provideLauncherIntent(
                notification_message,
                context.applicationContext as Application
            )


        val clickFlags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        val action =
            PendingIntent.getBroadcast(
                MVNotificationManager.application!!.applicationContext,
                0, clickIntent,
                clickFlags
            )


        // On API 26 and later the channel with this id must already exist, or the system does not
        // show the notification.
        val builder = NotificationCompat.Builder(
            MVNotificationManager.application!!.applicationContext,
            "761"
        )
        builder.setSmallIcon(MVNotificationManager.icon_res)
        builder.setDeleteIntent(pDeletingIntent)
        builder.setContentIntent(actionIntent)

        // Reposting under the same id then does not sound or vibrate again.
        builder.setFlag(Notification.FLAG_ONLY_ALERT_ONCE, true)


        builder.setCustomContentView(smallRV)
        builder.setCustomBigContentView(bigRV)

        builder.setSubText(summary)
        // Tapping dismisses the notification.
        builder.setAutoCancel(true)
        // Wraps the custom views in the system header with icon, app name and subtext.
        builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())


        // Set only from Android N, so older versions keep the default priority.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.priority = Notification.PRIORITY_HIGH
        }


        manager.notify(notification_id, builder.build())

    }


    override fun doWork(): Result {
        Logger.d("Working now")

        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


        // activeNotifications lists only this app's notifications that are still posted.
        val alive = manager.activeNotifications.any { it.id == 1029 }

        if (alive) {

            // title and content use !!, so a missing key throws here and the work never reaches
            // success; the other keys may be absent and become null.
            val notificationData = NotificationMessage(
                data.getString("title")!!,
                data.getString("content")!!,
                data.getString("summary"),
                data.getString("image"),
                data.getString("big_picture"),
                data.getString("id"),
                data.getString("type"),
                null,
                data.getString("fallback_text"),
                data.getString("source"),
                data.getString("action")
            )
            notificationData.timer = null
            createNotification(manager, context, notificationData)
        }
        // Success is returned whether or not a notification was posted.
        return Result.success()
    }
}
