/*
 * Collects device, build, locale, location, carrier and identifier data into one mutable data
 * class. initDeviceInfo fills most fields at once on the calling thread from Build, Settings,
 * PackageManager and the private helpers. It then starts a background coroutine that sets adId and
 * pseudoId later. Location goes through a chain of fallbacks: geocoded last-known fix, then the
 * telephony network country, then the default locale. getAdId also stores the ad id in EventDB,
 * and getReferrerID writes install referrer data to shared preferences from a listener callback.
 */
package com.privitro.multivariate_core.models

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.analytics.FirebaseAnalytics
import com.privitro.multivariate_core.Logger
import com.privitro.multivariate_core.db.EventDB
import com.privitro.multivariate_core.util.Utilities
import java.lang.reflect.InvocationTargetException
import java.sql.Timestamp
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * The lint suppression covers reading ANDROID_ID in initDeviceInfo. Every field is a nullable var
 * defaulting to null (isLogEnabled defaults to true), so an empty instance can be built first and
 * filled in by initDeviceInfo.
 */
@SuppressLint("HardwareIds")
data class DeviceInfo(
    var packageName: String?=null,
    var adId: String?=null,
    var deviceId: String?=null,
    var model: String?=null,
    var manufacturer: String?=null,
    var osName: String?=null,
    var osVersion: String?=null,
    var host: String?=null,
    var board: String?=null,
    var sdkVersion: String?=null,
    var versionName: String?=null,
    var referrer: String?=null,
    var isLogEnabled:Boolean?=true,
    var coreData:CoreMetaData?=null,
    var language:String?=null,
    var location: Location? =null,
    var carrier: String?= null,
    var libraryVersion: String?=null,
    var pseudoId:String?=null,
    var buildId:String?=null,
    var bootloader:String?=null,
    var brand:String?=null,
    var device:String?=null,
    var fingerprint:String?=null,
    var hardware:String?=null,
    var product:String?=null,
    var tag:String?=null,
    var type: String?=null,
    var user:String?=null

) {


    /**
     * Returns the network operator name. Any exception, including a failed cast of the system
     * service, is swallowed and gives null.
     */
    private fun getCarrierInfo(context: Context): String? {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE)
                    as TelephonyManager
            return telephonyManager.networkOperatorName

        }
        catch (e: Exception) {

        }
        return null
    }

    /**
     * The result's first three slots hold locality, admin area and country, and the last two are
     * always "NA". Only a geocoded address fills more than the country slot.
     */
    private fun getDeviceLocation(context: Context): Location {

        if (Utilities.checkLocationPermission(context)) {

            val deviceLocation = getLocationFromGPS(context)

            // For example, an address with no locality, admin area "Ontario" and country "Canada"
            // gives Location("NA", "Ontario", "Canada", "NA", "NA").
            if (deviceLocation != null) {
                return Location(
                    deviceLocation?.locality?:"NA",
                    deviceLocation?.adminArea,
                    deviceLocation?.countryName,
                    "NA",
                    "NA"
                )
            }
        }

        // Reached when the location permission check fails or the GPS and geocoder path produced
        // no address.
        val deviceLocation = getLocationFromNetwork(context)

        if (deviceLocation != null) {
            return Location(
                "NA",
                "NA",
                deviceLocation,
                "NA",
                "NA"
            )
        }
        return Location(
            "NA",
            "NA",
            Locale.getDefault().country,
            "NA",
            "NA"
        )

    }

    /**
     * getAdvertisingIdInfo blocks, so the lookup runs on the IO dispatcher. The id leaves the
     * block through the Ref holder. Each caught exception is only logged and leaves the holder
     * unset, giving null.
     */
    suspend fun getAdId(context: Context): String? {
        val res = Ref.ObjectRef<String?>()

        withContext(Dispatchers.IO) {
            try {
                val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // With limited ad tracking on, the block returns before res is set, so getAdId
                // returns null and nothing is written to EventDB.
                if (info.isLimitAdTrackingEnabled) {
                    return@withContext null
                }
                // The child is awaited at once, so the lookup is still sequential.
                val job = async { info.id }
                res.element = job.await()
                val db = EventDB.getInstance(context)
                // Persists the id under the key "google_ad_id" so it outlives this object.
                db.storeData("google_ad_id", res.element.toString())

            } catch (e: ClassNotFoundException) {
                Logger.d("${e.message}Google play services SDK Not found")

            } catch (e: InvocationTargetException) {
                Logger.d("${e.message}Play service not available")
            } catch (e: Exception) {
                Logger.d("${e.message}Error connecting")
            }
        }
        return res.element
    }

    /**
     * Reverse-geocodes the most accurate last-known fix into a single Address. Geocoder runs
     * synchronously here, so the caller's thread waits for it.
     */
    private fun getLocationFromGPS(context: Context): Address? {
        var loc: Address? = null
        try {
            val locationInfo = getLocationInfo(context)
            if (locationInfo != null) {
                val geocoder = Geocoder(context, Locale.getDefault())
                val addresses =
                    geocoder.getFromLocation(locationInfo.latitude, locationInfo.longitude, 1)
                // An empty or null geocoder result throws here. That is caught, null is returned, and the
                // caller falls back to the network country.
                loc = addresses!![0]
            }
        } catch (ex: Exception) {
            Logger.d("Location is not available from GPS")
        }

        return loc
    }

    private fun getLocationFromNetwork(context: Context): String? {
        try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // CDMA networks don't report a reliable country ISO
            if (telephonyManager.phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
                // The ISO comes back as a lowercase two-letter code, for example "ca", which
                // becomes "CA". Locale.US keeps the uppercasing independent of the device
                // language.
                val countryCodeValue = telephonyManager.networkCountryIso
                if (!countryCodeValue.isNullOrEmpty()) {
                    return countryCodeValue.uppercase(Locale.US)
                }
            }
        } catch (e: Exception) {
        }
        // This is reached for CDMA phones, a null or empty ISO, or any telephony error.
        return Locale.getDefault().country
    }

    /**
     * The permission lint is suppressed because the only caller chain starts in getDeviceLocation,
     * which checks the location permission first.
     */
    @SuppressLint("MissingPermission")
    private fun getLocationInfo(context: Context): android.location.Location? {
        val mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGPSEnabled = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        var bestLocation: android.location.Location? = null
        // If neither provider is enabled, this returns null without asking for providers.
        if (!isGPSEnabled && !isNetworkEnabled) {
            return bestLocation
        }
        // getProviders(true) lists only enabled providers. Each one's cached fix is compared, and
        // providers with no cached fix are skipped.
        val providers = mLocationManager.getProviders(true)
        for (provider in providers) {
            val l = mLocationManager.getLastKnownLocation(provider)
            if (l != null) {
                // Accuracy is a radius in metres, so smaller wins. For example, a 12 m GPS fix
                // replaces a 40 m network fix, while a later 50 m fix does not replace it.
                if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                    bestLocation = l
                }
            }
        }
        return bestLocation
    }

    /**
     * This suspends until the Firebase task completes. A failed task or a null id cancels the
     * waiting coroutine, so the caller sees a CancellationException.
     */
    suspend fun getPseudoId(context: Context): String {
        return suspendCancellableCoroutine { continuation ->

            FirebaseAnalytics.getInstance(context).appInstanceId
                .addOnCompleteListener(OnCompleteListener {
                    if (it.isSuccessful) {
                        Logger.d("got the Pseudo Id: ${it.result}")
                        if (it.result != null) {
                            val pseudoId = it.result
                            continuation.resume(pseudoId!!)
                        } else continuation.cancel()
                    } else {
                        Logger.d("Pseudo ID did not succeed")
                        continuation.cancel()
                    }
                })
        }
    }

    /**
     * Opens an Install Referrer connection. All results are handled inside the listener, which
     * stores them in the shared preferences file named after the package plus "_preferences".
     */
    private fun getReferrerID(context: Context): String? {

        val res= Ref.ObjectRef<String?>()
        val sharedPrefs = context.getSharedPreferences(context.packageName+"_preferences", Context.MODE_PRIVATE)
        val edit = sharedPrefs.edit()

        val referrerClient = InstallReferrerClient.newBuilder(context).build()
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {

                        if(referrerClient.isReady) {

                            // The referrer string is read from the installReferrer details each
                            // time it is needed.
                            edit.putString("referrer", referrerClient.installReferrer.installReferrer)
                            // The referrer API gives seconds while Timestamp expects milliseconds,
                            // hence the factor of 1000. For example, 1700000000 s becomes
                            // 1700000000000 ms, and toString renders it in JDBC timestamp text
                            // form.
                            edit.putString(
                                    "click_ts",
                                    Timestamp(referrerClient.installReferrer.referrerClickTimestampSeconds * 1000L).toString()
                            )
                            edit.putString(
                                    "install_ts",
                                    Timestamp(referrerClient.installReferrer.installBeginTimestampSeconds * 1000L).toString()
                            )
                            // apply commits the three values together in memory and writes them to
                            // disk in the background.
                            edit.apply()
                            res.element=referrerClient.installReferrer.installReferrer

                            referrerClient.endConnection()
                        }

                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        // API not available on the current Play Store app.
                    }
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        // Connection couldn't be established.
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
        return res.element
    }


    /**
     * Must be given a Context. The synchronous fields are set before this returns, but the two ids
     * arrive later from the launched coroutine.
     */
    fun initDeviceInfo(context: Context) {

        Logger.d("Device Init")

        packageName = context.packageName
        // ANDROID_ID comes from Settings.Secure; its value is never altered here.
        deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        model = Build.MODEL
        manufacturer = Build.MANUFACTURER
        // SDK_INT is stored as text, for example 34 becomes "34".
        sdkVersion = Build.VERSION.SDK_INT.toString()
        osName = "android"
        language= Locale.getDefault().language
        // This runs the permission check, location lookup and possibly the geocoder on the calling
        // thread.
        location = getDeviceLocation(context)
        libraryVersion =  "0.4.8"


        host = Build.HOST
        board = Build.BOARD
        carrier = getCarrierInfo(context)

        buildId = Build.ID
        bootloader = Build.BOOTLOADER
        device = Build.DEVICE
        fingerprint = Build.FINGERPRINT
        hardware =Build.HARDWARE
        product = Build.PRODUCT
        tag = Build.TAGS
        type = Build.TYPE
        user = Build.USER

        try {
            // Flags 0 asks for basic package info only. On NameNotFoundException the stack trace
            // is printed and versionName keeps its previous value.
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            versionName  = pInfo?.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        val appContext = context.applicationContext

        // GlobalScope ties the job to no lifecycle, so it keeps running after the caller is gone.
        GlobalScope.launch(Dispatchers.IO) {
            try {

                coroutineScope {
                    // The ad id and the pseudo id are fetched at the same time. coroutineScope
                    // waits for both, and a failure in one cancels the other. Because this runs in
                    // GlobalScope, initDeviceInfo returns before adId or pseudoId is set.
                    val res1 = async { adId = getAdId(context) }

                    val res2 = async { pseudoId = getPseudoId(context) }
                    // res1 is awaited first. adId is assigned inside its own child coroutine, so
                    // an ad id already fetched stays set even if the pseudo id step then fails.
                    res1.await()
                    res2.await()

                }

            } catch (e: Exception) {
                // A cancelled pseudo id lookup makes its await throw CancellationException, which
                // is an Exception. It is therefore logged here along with any other failure, and
                // nothing is rethrown.
                Logger.d("${e.message}Error Fetching ID: Either Ad Id or Firebase is not initialized ")

            }
        }


    }


}
