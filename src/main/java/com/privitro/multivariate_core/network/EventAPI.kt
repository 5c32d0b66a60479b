/*
 * Declares the analytics SDK's HTTP POST endpoints as Retrofit suspend functions for users,
 * sessions, installed packages, custom events, key-value events, notification events and push
 * tokens. Each of the seven endpoints has two methods on the same path and body: a plain one, and
 * an Auth one that also sends Time-Stamp and App-Secret-Token headers. Relative paths resolve
 * against the Retrofit instance's base URL, with pName and Uid filled in as path segments.
 */
package com.privitro.multivariate_core.network

import com.privitro.multivariate_core.models.FcmToken
import com.privitro.multivariate_core.models.NotificationEntity
import com.privitro.multivariate_core.models.Session
import com.privitro.multivariate_core.models.User
import com.privitro.multivariate_core.models.UserEvent

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface EventAPI {
    /**
     * These are Kotlin suspend calls; only the status of the response is read. The Authorization
     * header carries authToken as is.
     */
    @POST("{pName}/AddUser")
    suspend fun addUser(@Body user: User, @Path("pName") pName: String?, @Header("Authorization") authToken: String?): Response<Unit>

    /**
     * The Long timestamp goes out as its decimal text, so 42 becomes the header value "42".
     */
    @POST("{pName}/AddUser")
    suspend fun addUserAuth(@Body user: User, @Path("pName") pName: String?, @Header("Authorization") authToken: String?, @Header("Time-Stamp") timestamp: Long, @Header("App-Secret-Token") secretToken: String?): Response<Unit>

    @POST("{pName}/{Uid}/AddSession")
    suspend fun addSession(@Body session: Session, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?): Response<Unit>

    @POST("{pName}/{Uid}/AddSession")
    suspend fun addSessionAuth(@Body session: Session, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?, @Header("Time-Stamp") timestamp: Long, @Header("App-Secret-Token") secretToken: String?): Response<Unit>

    /**
     * This is the only pair whose path has no pName or Uid segment, and the only one that adds a
     * fixed Content-type header.
     */
    @POST("addPackage")
    @Headers(value = ["Content-type: application/json"])
    suspend fun addPackage(@Body pkg: com.privitro.multivariate_core.models.Package, @Header("Authorization") authToken: String?): Response<Unit>

    @POST("addPackage")
    @Headers(value = ["Content-type: application/json"])
    suspend fun addPackageAuth(@Body pkg: com.privitro.multivariate_core.models.Package, @Header("Authorization") authToken: String?, @Header("Time-Stamp") timestamp: Long, @Header("App-Secret-Token") secretToken: String?): Response<Unit>

    /**
     * Both this pair and the key-value pair below take a UserEvent body, so the method that is
     * called, not the body type, decides whether the event posts to CAOnlyValue or CAKeyValue.
     */
    @POST ("{pName}/{Uid}/CAOnlyValue")
    suspend fun logUserEvent(@Body event: UserEvent, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?): Response<Unit>

    @POST ("{pName}/{Uid}/CAOnlyValue")
    suspend fun logUserEventAuth(@Body event: UserEvent, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?, @Header("Time-Stamp") timestamp: Long, @Header("App-Secret-Token") secretToken: String?): Response<Unit>

    @POST ("{pName}/{Uid}/CAKeyValue")
    suspend fun logUserKeyValueEvent(@Body event: UserEvent, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?): Response<Unit>

    @POST ("{pName}/{Uid}/CAKeyValue")
    suspend fun logUserKeyValueEventAuth(@Body event: UserEvent, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?, @Header("Time-Stamp") timestamp: Long, @Header("App-Secret-Token") secretToken: String?): Response<Unit>

    /**
     * The body is a NotificationEntity, the same type Listener builds for notification opens and
     * deep links.
     */
    @POST ("{pName}/{Uid}/AddNotification")
    suspend fun logEvent(@Body notificationEntity: NotificationEntity, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?): Response<Unit>
    @POST ("{pName}/{Uid}/AddNotification")
    suspend fun logEventAuth(@Body notificationEntity: NotificationEntity, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?, @Header("Time-Stamp") timestamp: Long, @Header("App-Secret-Token") secretToken: String?): Response<Unit>

    /**
     * The FcmToken body is posted under the user's Uid.
     */
    @POST("{pName}/{Uid}/addFCMToken")
    suspend fun addToken(@Body fcmToken: FcmToken, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?): Response<Unit>
    @POST("{pName}/{Uid}/addFCMToken")
    suspend fun addTokenAuth(@Body fcmToken: FcmToken, @Path("pName") pName: String?, @Path("Uid") uid: String?, @Header("Authorization") authToken: String?, @Header("Time-Stamp") timestamp: Long, @Header("App-Secret-Token") secretToken: String?): Response<Unit>
}
