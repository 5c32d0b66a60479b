/*
 * Handles the broadcasts fired when the SDK's notification is dismissed or tapped. It checks the
 * action first, so any dismissal is logged as NOTIFICATION_DELETE, and then branches on the type
 * extra. DEEP_LINK opens the activity class named by action_screen, FCM_PUSH opens the app's
 * launcher activity, and each logs a foreground or background event on an IO coroutine. Whatever
 * branch runs, notification 1029 is cancelled at the end.
 */
package com.privitro.multivariate_core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import androidx.core.app.NotificationManagerCompat

import com.privitro.multivariate_core.Logger
import com.privitro.multivariate_core.MultivariateAPI
import com.privitro.multivariate_core.models.NotificationEntity
import com.privitro.multivariate_core.network.RequestManager
import com.privitro.multivariate_core.util.Utilities

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

 class MVPushNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {

        Logger.d("Broadcast In Progress")

        val type = intent?.getStringExtra("type")
        val id = intent?.getStringExtra("id")
        val campaign = intent?.getStringExtra("campaign")
        val action = intent?.action
        val actionScreen = intent?.getStringExtra("action_screen")
        // Read once when the broadcast arrives, so the event name reflects whether the app was in
        // the foreground at that moment, not when the coroutine runs.
        val foreground = MultivariateAPI.isAppForeground()

        Logger.d(action.toString())

        // The nullable equals extension treats a null action or type as no match instead of
        // throwing, so an intent carrying neither falls through to the final cancel.
        if (action.equals("NOTIFICATION_DELETE", false)) {

            GlobalScope.launch(Dispatchers.IO) {
                RequestManager.logNotificationEvent(
                    NotificationEntity(
                        id,
                        campaign,
                        type,
                        "NOTIFICATION_DELETE",
                        Utilities.getUnix()
                    )
                )

            }

        } else if (type.equals("DEEP_LINK", false))  {

            try {


            // Resolved before anything else. If action_screen is null or names no class, the catch
            // below logs it, no event is sent and no activity starts.
            val cls = Class.forName(actionScreen)
                GlobalScope.launch(Dispatchers.IO) {

                    var eventName = "BACKGROUND_DEEPLINK"

                    if(foreground){
                        eventName = "FOREGROUND_DEEPLINK"
                    }
                    RequestManager.logNotificationEvent(
                        NotificationEntity(
                            id,
                            campaign,
                            type,
                            eventName,
                            Utilities.getUnix()
                        )
                    )

                }

            val intent = Intent(MVNotificationManager.application?.applicationContext, cls)
            intent.putExtra("id", id)
            intent.putExtra("campaign", campaign)
            intent.putExtra("type", type)
            intent.putExtra("processed", true)
            intent.action = "MV_ANALYTICS"
            // NEW_TASK is required to start an activity from a receiver's non-activity context.
            // SINGLE_TOP with CLEAR_TOP brings back an existing instance instead of stacking
            // another.
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK

                // Nothing starts if the API's context is null.
                MultivariateAPI.instance.applicationContext?.let {
                    it.startActivity(intent)
                }

        }catch (e: Exception) {

                Logger.d(e.message + "Class not Found ")
            }
        } else if (type.equals("FCM_PUSH", false)) {

            GlobalScope.launch(Dispatchers.IO) {

                var eventName = "BACKGROUND_OPEN"

                if(foreground){
                    eventName = "FOREGROUND_OPEN"
                }

                RequestManager.logNotificationEvent(
                    NotificationEntity(
                        id,
                        campaign,
                        type,
                        eventName,
                        Utilities.getUnix()
                    )
                )

            // The launch runs inside the IO coroutine after logNotificationEvent returns, so the
            // app opens only once the logging call has finished; if that call throws, the app does
            // not open.
            val packageManager: PackageManager? =
            MultivariateAPI.instance.applicationContext?.packageManager
            val launchIntent =
            packageManager?.getLaunchIntentForPackage(MVNotificationManager.application!!.packageName)?.also {

                it.putExtra("id", id)
                it.putExtra("campaign", campaign)
                it.putExtra("type", type)
                it.putExtra("action", action)
                it.putExtra("processed", true)
                it.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            }

                launchIntent?.action = "MV_ANALYTICS"

                MultivariateAPI.instance.applicationContext?.startActivity(launchIntent)


        }


        }






        // Runs after every branch, including unmatched types, and does not wait for the coroutines
        // launched above.
        context?.let { NotificationManagerCompat.from(it).cancel(1029) }



    }

}
