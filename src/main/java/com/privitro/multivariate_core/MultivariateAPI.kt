/*
 * Keeps one process-wide SDK object that sends user events through RequestManager, stores
 * review-prompt state in EventDB and registers activity lifecycle forwarding on the Application.
 * Builder collects host, token, log flag and review listener. build() rejects a missing host or
 * token, and the init block then publishes the object and fills the companion globals, so instance
 * throws until build() or createInstance() has run. The review methods share the "trigger" key:
 * trigger() and triggeredReview() write it on the IO scope, and showReview() reads it.
 */
package com.privitro.multivariate_core

import android.app.Application
import android.content.Context
import android.util.Log
import app.lifecycle.ActivityLifecycleForwarder
import com.google.firebase.messaging.z_2
import com.privitro.multivariate_core.db.EventDB
import com.privitro.multivariate_core.models.DeviceInfo
import com.privitro.multivariate_core.models.UserEvent
import com.privitro.multivariate_core.network.RequestManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.DebugLogger
import tracking.TrackerConfig

/**
 * The constructor is private, so Builder.build() is the only way to create the object; init copies
 * builder settings into both instance fields and companion globals.
 */
class MultivariateAPI private constructor(builder: Builder,context: Context) {
    var deviceInfo: DeviceInfo?
    private var application: Application?
    private var fcmListener: FcmListener? = null
    private val scope = CoroutineScope(Dispatchers.IO)
    /**
     * Only trigger() launches with this handler, so an uncaught exception there is logged rather
     * than passed to the thread's default handler.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Logger.d("Caught $exception")
    }
     private var isLogEnabled: Boolean

     var reviewTriggerListener: ReviewTriggerListener?

    companion object {
        @Volatile
        private var apiInstance: MultivariateAPI? = null
        private const val TAG = "MultivariateAPI"
        // The getter only reads the stored object and never creates one; it throws
        // RuntimeException until a build has completed.
        @JvmStatic
        @get:Synchronized
        val instance: MultivariateAPI
            get() {
                if (apiInstance != null) {
                    return apiInstance as MultivariateAPI
                }
                throw RuntimeException(
                    "Multivariate SDK isn't initialized "
                            + "yet. Please use MultivariateAPI.Builder(Application)"
                )
            }

        // If an object already exists it is returned and every argument is ignored; otherwise one
        // is built from the arguments.
        fun createInstance(application:Application,id: String, token: String,
                       isLog: Boolean,listener:ReviewTriggerListener?=null): MultivariateAPI
        {
            var api = apiInstance
            if (api == null) {
                api = Builder(application.applicationContext)
                .setHost(id).setToken(token)
                .setReviewTriggerListener(listener)
                .setLogEnable(isLog)
                .build()
            }
            return api
        }

        // Each successful construction overwrites these globals; build() sets HOST and TOKEN
        // before the constructor runs.
        @Volatile internal var IS_LOG: Boolean = true
        @Volatile internal var APP : Application? = null
        @Volatile internal var HOST: String?=null
        @Volatile internal var TOKEN: String?= null
        @Volatile internal var FCM_TOKEN: String? = null

        @Volatile
        var appForeground = false
        fun isAppForeground(): Boolean {
            return appForeground
        }

        @JvmStatic
        fun setAppForeground1(foreground: Boolean) {
            this.appForeground = foreground
        }
    }

    val applicationContext: Context?
        get() = try {
            APP!!.applicationContext
        }
        catch (e:Exception){
            Logger.d("Multivariate SDK isn't initialized yet. Please use MultivariateAPI.Builder(Application) ${e.message}")
             null
        }

    fun pushEvent(name:String,value:Any)
    {
        // For example, pushEvent("score", 5) sends the value "5" with type "int", while a Long or
        // Float value is sent with a null type.
        val valueType = when (value)
        {
            is Int ->  "int"
            is String -> "str"
            is Double -> "decimal"
            else -> null
        }
        RequestManager.logUserEvent(UserEvent(name,value.toString(), valueType))
    }
    fun pushEvent(value:Any)
    {
        RequestManager.logEvent(UserEvent(value= value))
    }
    class Builder(internal val context: Context)
    {
        internal var host: String? = null
        internal var isLogEnabled: Boolean = false
        internal var token:String?= null
        internal var listener: ReviewTriggerListener? = null

        fun setHost(host:String):Builder
        {
            this.host = host
            return this
        }

        fun setLogEnable(isEnable:Boolean): Builder {
            this.isLogEnabled = isEnable
            return this
        }

        fun setToken(token:String): Builder {
            this.token = token
            return this
        }
        fun setReviewTriggerListener(listener: ReviewTriggerListener?): Builder {
            this.listener = listener
            return this
        }

        fun build():MultivariateAPI
        {
            MultivariateAPI.HOST = host
            MultivariateAPI.TOKEN = token
            // The setters take non-null strings, so null here means setHost or setToken was never
            // called.
            if (MultivariateAPI.HOST == null || MultivariateAPI.TOKEN == null) {
                throw RuntimeException("Host or Token is not initialized")
            }
            return MultivariateAPI(this,this.context)
        }
    }

    interface ReviewTriggerListener{
        fun triggerReview(): Boolean
    }

    /**
     * The token is kept globally and passed to the listener present at this moment; a listener set
     * later does not receive earlier tokens.
     */
    fun setFCM(fcm_token:String){
        FCM_TOKEN = fcm_token
        fcmListener?.getToken(fcm_token)
    }
    fun setFcmListener(fcmListener: FcmListener)
    {
        this.fcmListener = fcmListener
    }

    interface FcmListener{
        fun getToken(token:String)
    }
    fun setListener(listener: ReviewTriggerListener){
        this.reviewTriggerListener = listener
    }

    /**
     * The default of true means this returns true until trigger() or triggeredReview() has stored
     * a value.
     */
    fun showReview():Boolean{
        return EventDB.getInstance(this.application!!.applicationContext).getValue("trigger",true) as Boolean}

    /**
     * The listener runs on an IO thread. A true answer stores false; false, null or no listener
     * stores true. The write is asynchronous, so a showReview() call made right after may still
     * see the old value.
     */
    fun trigger() {
        Logger.d("Trigger")
        val db = EventDB.getInstance(this.application!!.applicationContext)
        scope.launch(handler) {
            coroutineScope {
                val review = reviewTriggerListener?.triggerReview()
                if(review == true) {
                    db.storeData("trigger",false)

                }
                else {
                    db.storeData("trigger",true)

                }
            }
        }
    }
    fun triggeredReview(status:Boolean){
        val db = EventDB.getInstance(this.application!!.applicationContext)
        scope.launch {
            coroutineScope {
                // Only a true status clears the flag; false leaves the stored value unchanged.
                if(status) {
                    db.storeData("trigger",false)
                }
            }
        }
    }

    init {
        IS_LOG = builder.isLogEnabled
        this.application = context.applicationContext as Application
        isLogEnabled = builder.isLogEnabled
        val deviceInfo = DeviceInfo()
        deviceInfo.initDeviceInfo(builder.context)
        this.deviceInfo =
            deviceInfo

        apiInstance = this
        // The context itself is cast here, not its applicationContext, so the builder's context
        // must be the Application instance or construction throws ClassCastException.
        APP = context as Application
        HOST = builder.host
        TOKEN = builder.token
        this.reviewTriggerListener = builder.listener

        // Forward activity and fragment lifecycle events to Listener
        val application = this.application!!
        val lifecycleBuilder = z_2(application)
        lifecycleBuilder.a = false
        lifecycleBuilder.d = listOf("RESUME", "CREATE", "PAUSE")
        lifecycleBuilder.e = listOf("RESUME")
        lifecycleBuilder.c = Listener
        val trackerConfig = TrackerConfig(lifecycleBuilder)
        val activityFilter = trackerConfig.activityFilter
        val fragmentFilter = trackerConfig.fragmentFilter
        val lifecycleListener = trackerConfig.listener
        // Each constructed object registers another forwarder, so building more than once adds
        // more lifecycle callbacks to the same Application.
        application.registerActivityLifecycleCallbacks(
            ActivityLifecycleForwarder(lifecycleListener, fragmentFilter, activityFilter)
        )
        // The warning is written only when the tracker config yields no listener and debug logging
        // is on.
        if (lifecycleListener == null && DebugLogger.enabled) {
            Log.d(
                DebugLogger.tag,
                ">> " + "Listener not found, you can't receive callbacks, please set it first via Builder or setJotterListener API!"
            )
        }
    }

}
