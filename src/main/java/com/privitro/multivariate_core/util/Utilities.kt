/*
 * Helpers for timestamps, HMAC-SHA256 hex signatures, request hashing, a location permission check
 * and reading the Play install referrer. The time helpers use Joda-Time set to the Asia/Kolkata
 * zone. createSignature prints uppercase hex, while generateHmac256 goes through hmac and
 * bytesToHex and prints lowercase, so the two results do not compare equal for the same input.
 * getReferrer turns the referrer client's callback into a suspend call and stores the referrer and
 * its timestamps in SharedPreferences.
 */
package com.privitro.multivariate_core.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.privitro.multivariate_core.Logger
import com.privitro.multivariate_core.MultivariateAPI
import com.privitro.multivariate_core.models.DeviceInfo

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.sql.Timestamp

import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CompletableDeferred

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

internal object Utilities {

    /**
     * Prints local time in that zone, with a colon between date and time and hyphens inside the
     * time, so 14:05:09 appears as 14-05-09.
     */
    fun getTimeStamp(): String {
        val unix =
            DateTime().withZone(DateTimeZone.forID("Asia/Kolkata"))
        val fmt: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd:HH-mm-ss")
        return fmt.print(unix)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class
    )
    /**
     * Each digest byte goes through %02X, which prints a negative Byte unsigned, so -1 becomes FF;
     * a 32-byte digest gives 64 uppercase characters.
     */
    fun createSignature(data: String, key: String): String {
        val sha256_HMAC = Mac.getInstance("HmacSHA256")
        val secret_key = SecretKeySpec(key.toByteArray(charset("UTF-8")), "HmacSHA256")
        sha256_HMAC.init(secret_key)
        val digest = sha256_HMAC.doFinal(data.toByteArray(charset("UTF-8")))
        val sb = StringBuilder()
        for (i in digest.indices) {
            sb.append(String.format("%02X", digest[i]))
        }
        return sb.toString()
    }

    /**
     * withZone changes only how the instant is displayed, so the millis returned are the same as
     * the system's current epoch millis in any zone.
     */
    fun getUnix(): Long {
        val unix =
            DateTime().withZone(DateTimeZone.forID("Asia/Kolkata"))
        return unix.millis
    }


    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class
    )
    /**
     * hmacType names both the Mac algorithm and the key algorithm; SecretKeySpec throws
     * IllegalArgumentException for a null or empty key.
     */
    fun hmac(hmacType: String?, ekey: ByteArray?, msg: ByteArray?): ByteArray {
        val sk: SecretKeySpec
        val mac = Mac.getInstance(hmacType)
        sk = SecretKeySpec(ekey, hmacType)
        mac.init(sk)
        return mac.doFinal(msg)
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class
    )
    fun generateHmac256(message: String, key: ByteArray?): String {
        val digest = hmac("HmacSHA256", key, message.toByteArray(charset = charset("UTF-8")))
        return bytesToHex(digest)
    }

    /**
     * The mask undoes sign extension: byte -1 gives v = 255, so both nibbles are 15 and it prints
     * ff; byte 0x0A prints 0a. Without the mask, ushr on a negative Int would index far past the
     * 16 characters.
     */
    fun bytesToHex(bytes: ByteArray): String {
        val HEX_ARRAY = "0123456789abcdef".toCharArray()
        val hexChars = CharArray(bytes.size * 2)
        for (j in bytes.indices) {
            val v: Int = bytes[j].toInt() and 0xFF
            hexChars[j * 2] = HEX_ARRAY[v ushr 4]
            hexChars[j * 2 + 1] = HEX_ARRAY[v and 0x0F]
        }
        return String(hexChars)
    }

    /**
     * The key is TOKEN plus the given millis (the request's Time-Stamp header), reversed, so the
     * same json hashes differently on each call. A null TOKEN turns into the text "null" on this
     * line, but the !! below then throws.
     */
    fun generateHash(json: String, deviceInfo: DeviceInfo, now: Long): String {
        val ts = MultivariateAPI.TOKEN + now

        // The message joins json, deviceId, the package name (empty when null) and TOKEN in that
        // order.
        return Hmax.hmacSha(
            StringBuilder(ts).reverse().toString(),
            json
                    + deviceInfo.deviceId
                    + (deviceInfo.packageName ?: "")
                    + MultivariateAPI.TOKEN!!, "HmacSHA256"
        )
    }

    fun checkLocationPermission(context: Context): Boolean {
        // Returns true only when both fine and coarse location are granted; having just one of
        // them gives false.
        return (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
    }


    suspend fun getReferrer(context: Context): Any? {
        var referrer: String? = null
        // Bridges the listener callback to this suspend function; await below resumes once
        // complete is called.
        val done = CompletableDeferred<String?>()
        val sharedPreferences =
            context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {

                    // Any other response code, or a client that is not ready, stores nothing and
                    // completes with null.
                    InstallReferrerClient.InstallReferrerResponse.OK ->
                        if (referrerClient.isReady) {
                            editor.putString("referrer", referrerClient.installReferrer.installReferrer)
                            // The referrer bundle holds seconds, Timestamp expects milliseconds
                            editor.putString(
                                "click_ts",
                                Timestamp(referrerClient.installReferrer.referrerClickTimestampSeconds * 1000L).toString()
                            )
                            editor.putString(
                                "install_ts",
                                Timestamp(referrerClient.installReferrer.installBeginTimestampSeconds * 1000L).toString()
                            )
                            // apply writes to disk in the background, so the values are visible in
                            // memory at once but may not be persisted yet.
                            editor.apply()
                            referrer = referrerClient.installReferrer.installReferrer
                            Logger.d("From Util Class " + referrer)
                            // The connection is closed only on this success path.
                            referrerClient.endConnection()
                        }
                }
                // Placed after the when, so every setup result resumes the caller, and a failed
                // setup resumes it with null.
                done.complete(referrer)
            }

            override fun onInstallReferrerServiceDisconnected() {

            }
        })
        // Returns the referrer string or null, although the declared type is Any?.
        return done.await()
    }

}
