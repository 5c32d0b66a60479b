package com.privitro.multivariate_core

import android.app.Activity
import android.os.Bundle
import app.events.ActivityEventListener
import com.privitro.multivariate_core.network.RequestManager

/**
 * Receives the lifecycle events that MultivariateAPI registers: a resumed screen is reported as a
 * session and marks the app foreground; a pause marks it background.
 */
object Listener : ActivityEventListener {
    override fun onReceiveActivityEvent(activity: Activity, eventName: String, bundle: Bundle?) {
        when (eventName) {
            "RESUME" -> {
                MultivariateAPI.setAppForeground1(true)
                RequestManager.handleRequest(activity, activity.javaClass.simpleName)
            }
            "PAUSE" -> MultivariateAPI.setAppForeground1(false)
        }
    }
}
