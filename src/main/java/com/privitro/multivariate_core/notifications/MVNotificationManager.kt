/*
 * Builds and posts the SDK's single push notification from a NotificationMessage on a channel
 * registered at init. init must run first, because it stores the Application that every later step
 * reads for its context, package name and system services. createNotification attaches a delete
 * broadcast aimed at MVPushNotificationReceiver. It picks a custom countdown layout when the
 * message has a timer and a big-text layout otherwise, then posts under the fixed id 1029, which
 * the receiver later cancels. A message with a timer also schedules a NotificationWorker,
 * replacing earlier timer work.
 */
package com.privitro.multivariate_core.notifications

import android.annotation.SuppressLint
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.SystemClock
import android.text.Html
import android.widget.RemoteViews

import androidx.appcompat.widget.t0_2
import androidx.core.app.NotificationCompat
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

import com.privitro.multivariate_core.Logger
import com.privitro.multivariate_core.R
import com.privitro.multivariate_core.models.NotificationMessage
import com.privitro.multivariate_core.service.NotificationWorker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.io.IOException
import java.net.URL
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.TimeUnit

object MVNotificationManager {

    /**
     * Set by init and read with !! throughout createNotification. While it is null,
     * createNotification throws and its catch swallows the failure, so nothing is posted.
     * MVPushNotificationReceiver also reads it for its package name and context.
     */
    var application: Application? = null


    /**
     * Read each time createNotification builds, so setIcon only affects notifications built after
     * the call.
     */
    var icon_res =   R.drawable.ic_baseline_notifications_24

    /**
     * Channels exist only from API 26, so older devices skip this. application must already be
     * set, or the cast of the null service result fails.
     */
    private fun createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            CompatHelpers.prepareMvPushChannel()
            val channel = CompatHelpers.createMvPushChannel()
            t0_2.n(channel)

            val notificationManager =
                application?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun init(application: Application) {

        // Stored before the channel is created because createNotificationChannel reads this field
        // to get the system service.
        this.application = application
        createNotificationChannel()

    }

    @JvmStatic
    fun setIcon(icon: Int) {

        icon_res = icon
    }


    @SuppressLint("LaunchActivityFromNotification", "UnspecifiedImmutableFlag")
    fun createNotification(msg: NotificationMessage) {

        try {

            var builder: NotificationCompat.Builder

            Logger.d(msg.type + "type is ")

            // ONE_SHOT lets the broadcast fire once, and UPDATE_CURRENT replaces the extras of an
            // existing matching PendingIntent so the latest message's id, type and campaign are
            // delivered. FLAG_IMMUTABLE is added only above API 30, since API 31 requires a
            // mutability flag.
            var flags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT

            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {

                flags = flags or PendingIntent.FLAG_IMMUTABLE
            }

            var cancelPendingIntent = PendingIntent.getBroadcast(application!!.applicationContext, 0,
                Intent(application?.applicationContext, MVPushNotificationReceiver::class.java)
                    .putExtra("id", msg.id)
                    .putExtra("type", msg.type)
                    .putExtra("campaign", msg.campaign).also {
                        it.action = "NOTIFICATION_DELETE"
                    }, flags)



            val contentIntent: PendingIntent = LauncherIntentFactory.INSTANCE.provideLauncherIntent(
                msg,
                application!!
            )


            val base = Intent(application?.applicationContext, MVPushNotificationReceiver::class.java)
            base.putExtra("id", msg.id)
            base.putExtra("type", msg.type)
            base.putExtra("campaign", msg.campaign)


           if (msg.type.equals("DEEP_LINK", false)){

               base.putExtra("action_screen", msg.actionScreen)

           }

            base.action = msg.actionScreen

            // Title and content may hold HTML markup, which legacy mode renders into styled
            // Spanned text.
            val title = Html.fromHtml(msg.title, Html.FROM_HTML_MODE_LEGACY)
            val desc = Html.fromHtml(msg.content, Html.FROM_HTML_MODE_LEGACY)
            val timer = msg.timer
            val summary = msg.summary


            var flags2 = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT

            if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {

                flags2 = flags2 or PendingIntent.FLAG_IMMUTABLE
            }


            var intent = PendingIntent.getBroadcast(application!!.applicationContext, 0, base, flags2)

            builder =
                NotificationCompat.Builder(
                    application!!.applicationContext,
                    "761"
                )
            builder.setSmallIcon(icon_res)
            builder.setContentIntent(contentIntent)
            builder.setDeleteIntent(cancelPendingIntent)



            // The countdown layout needs setChronometerCountDown, available from API 24, so an
            // older device with a timer falls back to the big-text layout. The custom views show
            // the description but not the title.
            if (msg.timer != null &&  android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                val contentView =
                    RemoteViews(
                        application?.packageName,
                        R.layout.multivariate_collapsed_notification
                    )

                if (timer != null) {
                    // The chronometer counts down toward elapsedRealtime plus timer milliseconds,
                    // so it starts at the full timer: a timer of 900000 shows 15:00 and ticks
                    // toward zero.
                    contentView.setChronometer(
                        R.id.timer,
                        SystemClock.elapsedRealtime() + timer,
                        null,
                        true
                    )
                }
                contentView.setChronometerCountDown(R.id.timer, true)
                contentView.setTextViewText(R.id.content, desc)


                val expandedContentView =
                    RemoteViews(
                        application?.packageName,
                        R.layout.multivariate_expanded_notification
                    )


                if (timer != null) {
                    expandedContentView.setChronometer(
                        R.id.timer,
                        SystemClock.elapsedRealtime() + timer,
                        null,
                        true
                    )
                }

                expandedContentView.setChronometerCountDown(R.id.timer, true)
                expandedContentView.setTextViewText(R.id.expanded_content, desc)


                builder.setCustomContentView(contentView)
                builder.setCustomBigContentView(expandedContentView)

                builder.setSubText(summary)



                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())

            }else {



                if (msg.summary != null) {

                    Logger.d(msg.summary)



                }

                // Without a countdown, BigTextStyle lets the full description expand, and a null
                // summary leaves the subtext empty.
                builder.setContentTitle(title)
                builder.setContentText(desc)
                builder.setSubText(msg.summary)
                builder.setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(desc)
                        .setSummaryText(msg.summary)
                )
                builder.setAutoCancel(true)


            }


            if ( android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){

                builder.priority =  Notification.PRIORITY_HIGH
            }


            val mNotificationManager =
                application?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The image is fetched only for non-timer messages, on an IO coroutine. The
            // notification is posted from that coroutine after the download, so it already carries
            // the large icon. This body runs after createNotification returns, so the outer
            // try/catch does not cover it.
            if(msg.imageUrl != null && msg.timer == null) {
                GlobalScope.launch(Dispatchers.IO) {
                    var largeIcon: Bitmap? = null
                    try {
                        val url = URL(msg.imageUrl)
                        // decodeStream returns null for data it cannot decode, and the
                        // notification is then posted without a large icon. A malformed URL raises
                        // MalformedURLException, which is an IOException, and is handled the same
                        // way.
                        largeIcon = url.openStream().use { BitmapFactory.decodeStream(it) }
                    } catch (e: IOException) {
                        // Notify without the large icon if the image can't be loaded
                    }
                    if (largeIcon != null) {
                        builder.setLargeIcon(largeIcon)
                    }

                    // With the fixed id 1029, a newer message replaces the one already shown, and
                    // MVPushNotificationReceiver cancels this same id.
                    mNotificationManager.notify(1029, builder.build())

                }

            }
            else{
                mNotificationManager.notify(1029, builder.build()

                )

            }


            if(timer != null) {

                // Snapshot of the message as string pairs, handed to NotificationWorker as its
                // input Data.
                val data: MutableMap<String, String?> = HashMap()
                data["title"] = msg.title
                data["content"] = msg.content
                data["summary"] = msg.summary
                data["source"] = msg.campaign
                data["image"] = msg.imageUrl
                data["big_picture"] = msg.bigPicture
                data["id"] = msg.id
                data["action"] = msg.actionScreen
                data["type"] = msg.type
                data["fallback_text"] = msg.fallback_text


                // Run the worker ten minutes before the countdown ends
                val notificationWorkRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
                    .setInitialDelay(timer - 600000, TimeUnit.MILLISECONDS)
                    .addTag("TimerNotification")
                    .setInputData(Data.Builder().putAll(data).build())
                    .build()

                // The delay is timer minus 600000 ms, so a 900000 ms timer runs the worker after
                // 300000 ms. Cancelling every TimerNotification request before enqueueing leaves
                // only the newest timer message with a pending worker.
                WorkManager.getInstance(application!!.applicationContext)
                    .cancelAllWorkByTag("TimerNotification")

                WorkManager.getInstance(application!!.applicationContext)
                    .enqueue(Collections.singletonList(notificationWorkRequest))
                Logger.d("WorkManager Init")


            }

        } catch (e: Exception) {

            // Any failure, including application not yet set by init, is only logged. The caller
            // gets no exception, and the steps after the failing one are skipped.
            Logger.d(e.message + "Error Processing Notification ")
        }
    }

}
