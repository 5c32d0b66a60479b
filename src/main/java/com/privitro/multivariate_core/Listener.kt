package com.privitro.multivariate_core

import android.app.Activity
import android.os.Bundle
import app.events.ActivityEventListener
import com.privitro.multivariate_core.models.NotificationEntity
import com.privitro.multivariate_core.network.RequestManager
import com.privitro.multivariate_core.util.Utilities

/**
 * Receives the lifecycle events that MultivariateAPI registers: a resumed screen is reported as a
 * session and marks the app foreground; a pause marks it background. A screen created from a
 * notification tap (API 31+, where the tap opens it directly) reports the open as
 * MVPushNotificationReceiver does on older versions, once.
 */
object Listener : ActivityEventListener {
    override fun onReceiveActivityEvent(activity: Activity, eventName: String, bundle: Bundle?) {
        when (eventName) {
            "CREATE" -> {
                val intent = activity.intent
                if (intent?.action != "MV_ANALYTICS" || intent.getBooleanExtra("processed", true)) return
                val type = intent.getStringExtra("type")
                val place = if (intent.getBooleanExtra("isForeground", false)) "FOREGROUND_" else "BACKGROUND_"
                val event = when {
                    type.equals("FCM_PUSH", false) -> place + "OPEN"
                    type.equals("DEEP_LINK", false) -> place + "DEEPLINK"
                    else -> return
                }
                intent.putExtra("processed", true)
                RequestManager.logNotificationEvent(
                    NotificationEntity(intent.getStringExtra("id"), intent.getStringExtra("campaign"), type, event, Utilities.getUnix())
                )
            }
            "RESUME" -> {
                MultivariateAPI.setAppForeground1(true)
                RequestManager.handleRequest(activity, activity.javaClass.simpleName)
            }
            "PAUSE" -> MultivariateAPI.setAppForeground1(false)
        }
    }
}
