/*
 * Sends analytics data for the host app to a backend through eventAPI, and signs each request with
 * a hash that Utilities.generateHash builds from a JSON string, deviceInfo and the current time in
 * milliseconds. handleRequest is the main path. While isFirstTime is true it reads the install
 * referrer, registers the package and then the user, and it clears the flag only when both calls
 * are accepted. On every call it then posts a session and may fetch the messaging token for
 * sendTokenToServer. The other log methods each launch one signed post on the IO dispatcher and
 * return at once. All methods share deviceInfo, db and isFirstTime on this singleton, and
 * initializing it needs MultivariateAPI.APP to be non-null.
 */
package com.privitro.multivariate_core.network

import android.app.Activity
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.privitro.multivariate_core.Logger
import com.privitro.multivariate_core.MultivariateAPI
import com.privitro.multivariate_core.db.EventDB
import com.privitro.multivariate_core.models.DeviceInfo
import com.privitro.multivariate_core.models.FcmToken
import com.privitro.multivariate_core.models.Info
import com.privitro.multivariate_core.models.NotificationEntity
import com.privitro.multivariate_core.models.Package
import com.privitro.multivariate_core.models.Session
import com.privitro.multivariate_core.models.User
import com.privitro.multivariate_core.models.UserEvent
import com.privitro.multivariate_core.util.Extensions.awaitTaskResult
import com.privitro.multivariate_core.util.Extensions.toSessionDevice
import com.privitro.multivariate_core.util.Extensions.toTimeStamp
import com.privitro.multivariate_core.util.Hmax
import com.privitro.multivariate_core.util.Utilities
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

object RequestManager {
    val eventAPI = NetworkManager.INSTANCE.networkAPI
    /**
     * Read once, when the object is first accessed. If MultivariateAPI.instance.deviceInfo is
     * replaced later, this field keeps the earlier object or stays null.
     */
    val deviceInfo: DeviceInfo? = MultivariateAPI.instance.deviceInfo
    val db = EventDB.getInstance(MultivariateAPI.APP!!.applicationContext)
    private val hmac = Hmax()

    /**
     * Held only in memory here, so it starts as true again in each new process.
     */
    var isFirstTime = true

    /**
     * Shared by the launches below. It only logs the exception message.
     */
    val handler = CoroutineExceptionHandler { _, exception ->
        Logger.d("${exception.message}Exception Occurred ")


    }

    /**
     * Builds the package, user and session objects on the calling thread, so their timestamps
     * reflect the call time rather than the send time. Only the network work moves to the IO
     * dispatcher.
     */
    fun handleRequest(activity: Activity, name: String) {
        val mPackage = Package(
            activity.packageName
            ,
            Utilities.getTimeStamp(),
            ArrayList()
        )
        // Starts from deviceInfo, with empty timestamps and lists. The referrer step below may
        // overwrite traffic_source and the two referrer timestamps before the user is sent.
        var user = User(
            device_id = deviceInfo?.deviceId,
            traffic_source = deviceInfo?.referrer,
            ad_id = deviceInfo?.adId,
            pseudo_id = deviceInfo?.pseudoId,
            install_begin_timestamp_seconds = "",
            referrer_click_timestamp_seconds = "",
            onboarding_complete_timestamp_seconds = "",
            setup_complete_timestamp_seconds = "",
            revenue_value_of_all_purchase = ArrayList(),
            currency = ArrayList(),
            pending_order_value = ArrayList(),
            cancelled_order_value = ArrayList()
        )

        var info = Info()
        var device =
            if (deviceInfo == null) null else deviceInfo.toSessionDevice()
        // If initializeApp returns null or nobody is signed in, firebaseUser is null and info
        // keeps its default values.
        var firebaseUser = FirebaseApp.initializeApp(activity.applicationContext)
            ?.let { FirebaseAuth.getInstance().currentUser }
        if (firebaseUser != null) {
            info.email_id = firebaseUser.email
            info.uid = firebaseUser.uid
            info.logged_in_time = Utilities.getTimeStamp()
            info.profile_photo = firebaseUser.getPhotoUrl()?.toString()
            info.name = firebaseUser.displayName
        }
        val session = Session(

            screen_name = name,
            info = info,
            session_start_timestamp_seconds = Utilities.getTimeStamp(),
            device = device,
            location = deviceInfo?.location,
            pseudo_id = deviceInfo?.pseudoId
        )

        GlobalScope.launch(Dispatchers.IO) {

            if (isFirstTime) {

                val referrerClient = InstallReferrerClient.newBuilder(activity).build()
                // coroutineScope waits for the referrer launch to finish, so the user sent later
                // already carries any referrer data. A referrer failure is only logged, and
                // registration continues with the values from deviceInfo.
                coroutineScope {
                    launch(handler) {
                        try {
                            val response: ReferrerDetails =
                                async { referrerClient.awaitTaskResult() }.await()
                            user.traffic_source = response.installReferrer
                            user.install_begin_timestamp_seconds =
                                response.installBeginTimestampSeconds.toTimeStamp()
                            user.referrer_click_timestamp_seconds =
                                response.referrerClickTimestampSeconds.toTimeStamp()
                            // Also writes the referrer into the shared deviceInfo, where later
                            // calls can see it. The device for this session was already derived
                            // above.
                            deviceInfo?.referrer = response.installReferrer
                        } catch (e: Throwable) {
                            e.message?.let { Logger.d(it) }
                        }
                    }
                }
                run lit@{
                    try {
                        val gson = Gson()
                        val packageEvent = gson.toJson(mPackage)
                        val now = System.currentTimeMillis()
                        // If deviceInfo is null, the !! throws here. The catch below logs it, and
                        // package and user registration are skipped with isFirstTime still true.
                        val hash =
                            Utilities.generateHash(
                                packageEvent,
                                deviceInfo!!, now
                            )

                        // The same now value that went into the hash is passed with the request.
                        val response = eventAPI.addPackageAuth(mPackage,MultivariateAPI.TOKEN,now,hash)

                        val adId = deviceInfo?.adId ?: "Ad Id not Available"

                        Logger.d(adId)
                        user.ad_id = deviceInfo?.adId

                        run breaks@{
                            // A 409 is accepted as well as any successful code, so the user step
                            // still runs. Any other code leaves this block with isFirstTime still
                            // true.
                            if (response.isSuccessful() || response.raw().code == 409) {

                                Logger.d("${response.raw().message}onResponsePackage:")
                                val gson = Gson()
                                val userJson = gson.toJson(user)
                                val now = System.currentTimeMillis()
                                val hash =
                                    Utilities.generateHash(userJson, deviceInfo, now)

                                val response = eventAPI.addUserAuth(user, activity.packageName,MultivariateAPI.TOKEN,now,hash)

                                run lit@{
                                    // A successful response or a 400 clears isFirstTime. Any other
                                    // code keeps it true, so the next handleRequest repeats the
                                    // referrer, package and user steps.
                                    if (!response.isSuccessful() && response.raw().code != 400) {
                                        return@lit
                                    } else {
                                        isFirstTime = false

                                    }
                                }

                            } else {
                                return@lit
                            }
                        }

                    } catch (e: Throwable) {
                        Logger.d(
                            "${e.message}Error Occurred ")
                    }

                }
            }
            // Runs on every call, whatever happened in the first-run block.
            run breaki@{
                try {

                    val gson = Gson()
                    val sessionEvent = gson.toJson(session)

                    // The session JSON is parsed and serialized again before hashing, while the
                    // session object itself is what addSessionAuth receives.
                    val json = JsonParser.parseString(sessionEvent)
                    val serialize =
                       gson.toJson(json)

                    val now = System.currentTimeMillis()
                    val hash =
                        Utilities.generateHash(serialize, deviceInfo!!, now)
                    // A null TOKEN or a null deviceInfo throws before the post. The catch logs it
                    // and the session is not sent.
                    val sessionResponse = eventAPI.addSessionAuth(
                       session,activity.packageName,deviceInfo?.deviceId,MultivariateAPI.TOKEN!!,now,hash);

                    run labeled@{
                        if (sessionResponse.isSuccessful()) {

                            Logger.d("${sessionResponse.raw().message}onReceiveActivityEvent: ")


                        } else {
                            return@labeled

                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.d(
                        "${Unit.toString()}Error Occurred ")
                }

            }

            // A stored true ends the launch here. The token is fetched and sent only when the flag
            // reads false, for example after sendTokenToServer stored false on a failed post.
            var tokenCheck = db.getValue("is_fcm_logged", true) as Boolean

            if (tokenCheck) return@launch

            try {
                // A failure to get the token is only logged, and is_fcm_logged stays unchanged.
                sendTokenToServer(FirebaseMessaging.getInstance().token.await())
            } catch (e: Throwable) {

                Logger.d(
                    "${e.message}Error Connecting ")
            }


        }


    }

    /**
     * Fire-and-forget. The response is not inspected, and the outer try only covers the launch
     * call itself, not the work inside the coroutine.
     */
    fun logEvent(event: UserEvent) {
        try {
            GlobalScope.launch(Dispatchers.IO) {

                coroutineScope {
                    launch(handler) {


                        val gson = Gson()
                        val json = gson.toJson(event)
                        val serialize =
                            gson.toJson(JsonParser.parseString(json))

                        val now = System.currentTimeMillis()
                        val hash =
                            Utilities.generateHash(serialize, deviceInfo!!, now)
                        eventAPI.logUserEventAuth(
                          event,deviceInfo?.packageName,deviceInfo?.deviceId,MultivariateAPI.TOKEN!!,now,hash);
                    }
                }

            }
        } catch (e: Throwable) {
            Logger.d("${e.message}Exception Occurred ")

        }
    }

    /**
     * Same flow as logEvent. Only the endpoint differs.
     */
    fun logUserEvent(event: UserEvent) {
        try {
            GlobalScope.launch(Dispatchers.IO) {

                coroutineScope {
                    launch(handler) {


                        val gson = Gson()
                        val json = gson.toJson(event)
                        val serialize =
                            gson.toJson(JsonParser.parseString(json))

                        val now = System.currentTimeMillis()
                        val hash =
                            Utilities.generateHash(serialize, deviceInfo!!, now)
                        eventAPI.logUserKeyValueEventAuth(
                            event,deviceInfo?.packageName,deviceInfo?.deviceId,MultivariateAPI.TOKEN!!,now,hash);
                    }
                }

            }
        } catch (e: Throwable) {
            Logger.d("${e.message}Exception Occurred ")

        }
    }

    /**
     * Stores the token and records in is_fcm_logged whether the server accepted it. That flag
     * decides whether later handleRequest calls send the token again.
     */
    fun sendTokenToServer(fcm_token: String) {
        GlobalScope.launch(Dispatchers.IO) {
            try {
                coroutineScope {
                    launch(handler) {


                        // With no deviceInfo it returns without storing anything, so the flag
                        // keeps its previous value.
                        if (deviceInfo == null) return@launch

                        // Stored before the post, so the token is kept locally even when sending
                        // fails.
                        db.storeData("fcm_token", fcm_token)


                        val gson = Gson()
                        val json = gson.toJson(FcmToken(fcm_token))

                        // the token hash is taken from the plain JSON, without re-parsing
                        val now = System.currentTimeMillis()
                        val hash =
                            Utilities.generateHash(json, deviceInfo!!, now)
                        // A null packageName, deviceId or TOKEN throws here. The exception leaves
                        // coroutineScope and is logged by the outer catch, with the token already
                        // stored and is_fcm_logged unchanged.
                        val response = eventAPI.addTokenAuth(FcmToken(token=fcm_token),deviceInfo!!.packageName!!,deviceInfo!!.deviceId!!,MultivariateAPI.TOKEN!!,now,hash);

                        run lit@{

                            run eventResponse@{
                                if (response.isSuccessful()) {


                                    // Once true, handleRequest stops fetching and re-sending the
                                    // token.
                                    db.storeData("is_fcm_logged", true)

                                } else {

                                    // False makes the next handleRequest fetch the token and try
                                    // again.
                                    db.storeData("is_fcm_logged", false)

                                    Logger.d("${response.raw().message}Error Connecting to Server...")

                                }
                            }
                        }
                    }
                }
            } catch (e: Throwable) {

                Logger.d(
                    "${e.message}Error Occurred ")
            }

        }

    }

    /**
     * Logs the entity's string form before launching the same signed-post flow used by logEvent.
     */
    fun logNotificationEvent(notification: NotificationEntity) {
        Logger.d("$notification")
        try {
            GlobalScope.launch(Dispatchers.IO) {

                coroutineScope {
                    launch(handler) {


                        val gson = Gson()
                        val json = gson.toJson(notification)
                        val serialize =
                            gson.toJson(JsonParser.parseString(json))

                        val now = System.currentTimeMillis()
                        val hash =
                            Utilities.generateHash(serialize, deviceInfo!!, now)
                        eventAPI.logEventAuth(
                           notification,deviceInfo?.packageName,deviceInfo?.deviceId,MultivariateAPI.TOKEN!!,now,hash);
                    }
                }

            }
        } catch (e: Throwable) {
            Logger.d("${e.message}Exception Occurred ")

        }


    }
}
