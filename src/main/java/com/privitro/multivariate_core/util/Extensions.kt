/*
 * Wraps the callback-based Play install referrer API as a suspend call. It also maps DeviceInfo to
 * SessionDevice field by field and converts epoch seconds and timer text.
 */
package com.privitro.multivariate_core.util

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.privitro.multivariate_core.models.DeviceInfo
import com.privitro.multivariate_core.models.SessionDevice
import java.sql.Timestamp
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object Extensions {

    /** Connects to the install referrer service and resumes with its details, or fails. */
    suspend fun InstallReferrerClient.awaitTaskResult(): ReferrerDetails =
        suspendCancellableCoroutine { cont ->
            startConnection(object : InstallReferrerStateListener {
                override fun onInstallReferrerSetupFinished(responseCode: Int) {
                    // A late callback, arriving after cancellation or after an earlier resume, is
                    // ignored, because resuming a continuation twice throws.
                    if (!cont.isActive) return
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        try {
                            // If reading installReferrer throws, the coroutine fails with that
                            // exception instead of returning details.
                            cont.resume(installReferrer)
                        } catch (e: Exception) {
                            cont.resumeWithException(e)
                        } finally {
                            // The connection is closed after the read, whether the read succeeded
                            // or threw.
                            endConnection()
                        }
                    } else {
                        // Any setup code other than OK fails the call, and the code is put in the
                        // exception message.
                        cont.resumeWithException(IllegalStateException("Install referrer response $responseCode"))
                    }
                }

                override fun onInstallReferrerServiceDisconnected() {
                    // A disconnect only fails the call if no result was delivered yet.
                    if (cont.isActive) cont.resumeWithException(IllegalStateException("Install referrer disconnected"))
                }
            })
        }

    /**
     * Arguments are positional and must follow SessionDevice's constructor order; versionName
     * fills app_version.
     */
    fun DeviceInfo.toSessionDevice(): SessionDevice = SessionDevice(
        deviceId, adId, model, manufacturer, osName, sdkVersion, versionName, language, carrier, libraryVersion
    )

    /** Seconds since the epoch as a timestamp text. */
    fun Long.toTimeStamp(): String = Timestamp(this * 1000L).toString()

    /** The countdown of a push, in milliseconds; null when it is not a number. */
    fun String.toTimerLong(): Long? = trim().toLongOrNull()
}
