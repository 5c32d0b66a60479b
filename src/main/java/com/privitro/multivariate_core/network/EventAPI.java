package com.privitro.multivariate_core.network;

import com.privitro.multivariate_core.models.FcmToken;
import com.privitro.multivariate_core.models.NotificationEntity;
import com.privitro.multivariate_core.models.Session;
import com.privitro.multivariate_core.models.User;
import com.privitro.multivariate_core.models.UserEvent;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Each endpoint comes in a plain and an Auth variant on the same path; the Auth variant also sends
 * Time-Stamp and App-Secret-Token headers.
 */
public interface EventAPI {
    /**
     * The trailing Continuation makes these Kotlin suspend calls, so the Object return is the
     * suspended result. The Authorization header carries the appName argument as is.
     */
    @POST("{pName}/AddUser")
    public Object addUser(@Body User user, @Path("pName") String pName, @Header("Authorization") String appName, Continuation $completion);

    @POST("{pName}/AddUser")
    public Object addUserAuth(@Body User user, @Path("pName") String pName, @Header("Authorization") String appName, @Header("Time-Stamp") long tStamp, @Header("App-Secret-Token") String token, Continuation $completion);

    /**
     * Paths have no leading slash, so Retrofit resolves them against the base URL, which must then
     * end in '/'.
     */
    @POST("{pName}/{Uid}/AddSession")
    public Object addSession(@Body Session session, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, Continuation $completion);

    @POST("{pName}/{Uid}/AddSession")
    public Object addSessionAuth(@Body Session session, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, @Header("Time-Stamp") long tStamp, @Header("App-Secret-Token") String token, Continuation $completion);

    /**
     * The only path without pName or Uid; it also forces a JSON Content-type header.
     */
    @POST("addPackage")
    @Headers(value = {"Content-type: application/json"})
    public Object addPackage(@Body com.privitro.multivariate_core.models.Package pkg, @Header("Authorization") String appName, Continuation $completion);

    @POST("addPackage")
    @Headers(value = {"Content-type: application/json"})
    public Object addPackageAuth(@Body com.privitro.multivariate_core.models.Package pkg, @Header("Authorization") String appName, @Header("Time-Stamp") long timestamp, @Header("App-Secret-Token") String secretToken, Continuation $completion);

    /**
     * CAOnlyValue and CAKeyValue take the same UserEvent body and differ only by path.
     */
    @POST ("{pName}/{Uid}/CAOnlyValue")
    public Object logUserEvent(@Body UserEvent event, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, Continuation $completion);

    @POST ("{pName}/{Uid}/CAOnlyValue")
    public Object logUserEventAuth(@Body UserEvent event, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, @Header("Time-Stamp") long timestamp, @Header("App-Secret-Token") String secretToken, Continuation $completion);

    @POST ("{pName}/{Uid}/CAKeyValue")
    public Object logUserKeyValueEvent(@Body UserEvent event, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, Continuation $completion);

    @POST ("{pName}/{Uid}/CAKeyValue")
    public Object logUserKeyValueEventAuth(@Body UserEvent event, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, @Header("Time-Stamp") long timestamp, @Header("App-Secret-Token") String secretToken, Continuation $completion);

    @POST ("{pName}/{Uid}/AddNotification")
    public Object logEvent(@Body NotificationEntity notificationEntity, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, Continuation $completion);
    @POST ("{pName}/{Uid}/AddNotification")
    public Object logEventAuth(@Body NotificationEntity notificationEntity, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, @Header("Time-Stamp") long timestamp, @Header("App-Secret-Token") String secretToken, Continuation $completion);

    @POST("{pName}/{Uid}/addFCMToken")
    public Object addToken(@Body FcmToken fcmToken, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, Continuation $completion);
    @POST("{pName}/{Uid}/addFCMToken")
    public Object addTokenAuth(@Body FcmToken fcmToken, @Path("pName") String pName, @Path("Uid") String uid, @Header("Authorization") String appName, @Header("Time-Stamp") long timestamp, @Header("App-Secret-Token") String secretToken, Continuation $completion);
}
