/*
 * Tests the multivariate SDK as the app runs it, against the in-JVM server. Before each test, the
 * SDK singleton is rebuilt for this test's Application if needed and the device profile is
 * refilled. The server's record count is then saved in `mark`, so sent() only sees records this
 * test caused. Tests cover SDK start and device profile, reports when screens resume, HMAC
 * signatures, the install referrer and the FCM token upload and its retry. They also cover custom
 * events and push handling: review triggers, countdown notifications, taps and dismissals.
 * Notifications are read by id 1029 from the shadow NotificationManager, and push() hands a
 * RemoteMessage to FCMService.
 */
package com.privitro.multivariate_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.Chronometer;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.installreferrer.api.InstallReferrerClient;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.privitro.multivariate_core.db.EventDB;
import com.privitro.multivariate_core.models.DeviceInfo;
import com.privitro.multivariate_core.network.RequestManager;
import com.privitro.multivariate_core.notifications.FCMService;
import com.privitro.multivariate_core.util.Utilities;

import earn.reward.swing.AppTest;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.Splash_activity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.FutureTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

public class SdkTest extends AppTest {
    /**
     * Index into server.sdkRecords at the start of the test; sent() reads only from here on.
     */
    private int mark;

    /**
     * The SDK's singletons outlive each test's Application in this JVM: start it again in this one, as the app's start
     * does, and refill the profile that RequestManager keeps (the first was read before AppTest set ANDROID_ID).
     */
    @Before
    public void sdkOfThisApp() throws Exception {
        // Compared by identity: an instance bound to an earlier test's Application is cleared and
        // rebuilt by running onCreate again.
        if (MultivariateAPI.getInstance().getApplicationContext() != app) {
            forgetSdk();
            app.onCreate();
        }
        RequestManager.INSTANCE.getDeviceInfo().initDeviceInfo(app);
        mark = server.sdkRecords.size();
    }

    /**
     * Nulls the private static instance by reflection; getInstance then throws until app.onCreate
     * runs again.
     */
    private static void forgetSdk() throws Exception {
        Field f = MultivariateAPI.class.getDeclaredField("apiInstance");
        f.setAccessible(true);
        f.set(null, null);
    }

    /** SDK records received since the test began whose text contains every part. */
    private List<String> sent(String... parts) {
        // Locks the list the server appends to from other threads while streaming; toList returns
        // a separate list, so later records don't appear in it. sent("") matches every record,
        // since each string contains "".
        synchronized (server.sdkRecords) {
            return server.sdkRecords.subList(mark, server.sdkRecords.size()).stream()
                    .filter(r -> java.util.Arrays.stream(parts).allMatch(r::contains)).toList();
        }
    }

    private NotificationManager nm() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private Notification shown1029() {
        return shadowOf(nm()).getNotification(1029);
    }

    private void push(Map<String, String> data, String title, String body) {
        // The data map is copied into a HashMap; title and body go in as the message's
        // notification part, null when not given.
        FirebaseMessaging.deliver(app, new RemoteMessage(new HashMap<>(data), title, body), FCMService.class.getName());
    }

    private View inflate(android.widget.RemoteViews views) {
        // Inflates the RemoteViews into a throwaway FrameLayout parent so its child views can be
        // read.
        return views.apply(app, new FrameLayout(app));
    }

    @Test
    public void appStartBuildsTheSdkWithTheDeviceProfile() throws Exception {
        forgetSdk();
        try {
            MultivariateAPI.getInstance();
            fail();
        } catch (RuntimeException e) {
            // After forgetting the instance, getInstance throws with this message prefix.
            assertTrue(e.getMessage().startsWith("Multivariate SDK isn't initialized yet"));
        }
        app.onCreate();
        DeviceInfo d = MultivariateAPI.getInstance().getDeviceInfo();
        assertEquals(app.getPackageName(), d.getPackageName());
        // The device id is the ANDROID_ID that AppTest.boot writes.
        assertEquals("a1b2c3d4e5f60789", d.getDeviceId());
        assertEquals("android", d.getOsName());
        assertEquals("1.0", d.getVersionName());
        // The ad id and pseudo id are filled in asynchronously, so they are waited for.
        await(() -> d.getAdId() != null && d.getPseudoId() != null);
        assertEquals(AdvertisingIdClient.getAdvertisingIdInfo(app).getId(), d.getAdId());
        // The ad id is also persisted in EventDB under "google_ad_id".
        assertEquals(d.getAdId(), EventDB.getInstance(app).getValue("google_ad_id", ""));
    }

    @Test
    public void resumedScreensAreReportedAsSignedSessions() {
        String email = user("sdk");
        signIn(email);
        // Marks this as a first launch so the addPackage and AddUser registrations are sent.
        RequestManager.INSTANCE.setFirstTime(true);
        ActivityController<Splash_activity> screen = Robolectric.buildActivity(Splash_activity.class).setup();
        assertTrue(MultivariateAPI.Companion.isAppForeground());
        await(() -> !sent("/AddSession ", email).isEmpty());
        // All records since mark, in arrival order; the indexes below check that addPackage came
        // before AddUser.
        List<String> first = sent("");
        String pkg = app.getPackageName();
        int addPackage = first.indexOf(sent("addPackage ", pkg).get(0));
        // AddUser must carry traffic_source as the JSON-encoded install referrer.
        int addUser = first.indexOf(sent(pkg + "/AddUser ", "\"traffic_source\":" + new Gson().toJson(InstallReferrerClient.REFERRER)).get(0));
        assertTrue(addPackage >= 0 && addUser > addPackage);
        assertEquals(1, sent("/AddSession ", "\"screen_name\":\"Splash_activity\"", email).size());

        // Pausing clears the foreground flag; resuming sends a second session but no second
        // addPackage.
        screen.pause();
        assertFalse(MultivariateAPI.Companion.isAppForeground());
        screen.resume();
        await(() -> sent("/AddSession ", email).size() == 2);
        assertEquals(1, sent("addPackage ").size());
    }

    @Test
    public void signaturesAreTheHmacOfTheDataInHex() throws Exception {
        String hmac = "5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843";
        // createSignature gives the upper-case hex of the same 32-byte digest that generateHmac256
        // gives in lower case, with the key passed as a string rather than bytes.
        assertEquals(hmac.toUpperCase(), Utilities.INSTANCE.createSignature("what do ya want for nothing?", "Jefe"));
        assertEquals(hmac, Utilities.INSTANCE.generateHmac256("what do ya want for nothing?", "Jefe".getBytes()));
    }

    @Test
    public void referrerLookupAnswersWithTheInstallReferrer() throws Exception {
        // The suspending lookup runs in runBlocking on another thread, so await can keep idling
        // the main looper while the referrer client answers.
        FutureTask<Object> lookup = new FutureTask<>(() -> BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> Utilities.INSTANCE.getReferrer(app, c)));
        new Thread(lookup).start();
        await(lookup::isDone);
        assertEquals(InstallReferrerClient.REFERRER, lookup.get());
    }

    @Test
    public void refusedTokenUploadIsSentAgainOnTheNextResume() {
        // A wrong token makes the upload be refused; finally restores the token from resources so
        // later tests are unaffected.
        MultivariateAPI.Companion.setTOKEN$multivariate_core_release("wrong-token");
        try {
            FirebaseMessaging.newToken(app);
            // The default is true, so the wait only ends once false has been stored.
            await(() -> !(Boolean) EventDB.getInstance(app).getValue("is_fcm_logged", true));
        } finally {
            MultivariateAPI.Companion.setTOKEN$multivariate_core_release(app.getString(earn.reward.swing.R.string.multivariate_token));
        }
        assertTrue(sent("/addFCMToken ").isEmpty());

        // Resuming a screen sends the refused upload again; here the default is false, so the wait
        // ends only on a stored true.
        start(Splash_activity.class, null);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        await(() -> !sent("/addFCMToken ", token).isEmpty());
        await(() -> (Boolean) EventDB.getInstance(app).getValue("is_fcm_logged", false));
    }

    @Test
    public void customEventsCarryTheirTypeTag() {
        MultivariateAPI api = MultivariateAPI.getInstance();
        // Each value's type decides the tag: int gives "int", String gives "str", double gives
        // "decimal", and long gives no type at all. Values are sent as strings. A name with no
        // value goes to CAOnlyValue.
        api.pushEvent("level", 7);
        api.pushEvent("badge", "gold");
        api.pushEvent("ratio", 2.5);
        api.pushEvent("steps", 9L);
        api.pushEvent("opened_wallet");
        await(() -> sent("/CAKeyValue ").size() == 4 && sent("/CAOnlyValue ").size() == 1);
        assertEquals(1, sent("/CAKeyValue ", "{\"name\":\"level\",\"value\":\"7\",\"type\":\"int\"}").size());
        assertEquals(1, sent("/CAKeyValue ", "{\"name\":\"badge\",\"value\":\"gold\",\"type\":\"str\"}").size());
        assertEquals(1, sent("/CAKeyValue ", "{\"name\":\"ratio\",\"value\":\"2.5\",\"type\":\"decimal\"}").size());
        assertEquals(1, sent("/CAKeyValue ", "{\"name\":\"steps\",\"value\":\"9\"}").size());
        assertEquals(1, sent("/CAOnlyValue ", "{\"value\":\"opened_wallet\"}").size());
    }

    @Test
    public void firstStartRegistersTheInstallsPushToken() {
        String[] handed = new String[1];
        // A one-slot array holds the token because the lambda can only capture effectively final
        // locals.
        MultivariateAPI.getInstance().setFcmListener(t -> handed[0] = t);
        Robolectric.buildActivity(Splash_activity.class).setup();
        await(() -> handed[0] != null);
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        assertEquals(token, handed[0]);
        // Exactly one upload carries the token, and it is also stored as "fcm_token".
        await(() -> sent("/addFCMToken ", "{\"token\":\"" + token + "\"}").size() == 1);
        assertEquals(token, EventDB.getInstance(app).getValue("fcm_token", ""));
    }

    @Test
    public void reviewTriggerPushAsksTheListenerAndRemembersTheAnswer() {
        MultivariateAPI api = MultivariateAPI.getInstance();
        // The stored trigger flag is set before the pushes arrive.
        EventDB.getInstance(app).storeData("trigger", true);
        // A listener answering true means no review: showReview reads false and no notification is
        // posted.
        api.setListener(() -> true);
        push(Map.of("type", "REVIEW_TRIGGER"), null, null);
        await(() -> !api.showReview());
        assertNull(shown1029());

        // A listener answering false makes showReview read true.
        api.setListener(() -> false);
        push(Map.of("type", "REVIEW_TRIGGER"), null, null);
        await(api::showReview);
        api.triggeredReview(false);
        // After triggeredReview(true), showReview reads false again.
        api.triggeredReview(true);
        await(() -> !api.showReview());
    }

    @Test
    public void pushShowsOnTheSdkChannelAndItsCountdownEndsInTheFallbackText() {
        // The SDK channel exists once the SDK has started, before any push.
        assertNotNull(nm().getNotificationChannel("761"));
        // With no notification part, the title and text come from the data map.
        push(Map.of("type", "FCM_PUSH", "title", "Daily bonus", "body", "Collect 50 points"), null, null);
        Notification plain = shown1029();
        assertEquals("761", plain.getChannelId());
        assertEquals("Daily bonus", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Collect 50 points", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // With a timer, the content view shows a visible countdown, and the text comes from the
        // notification part.
        push(Map.of("type", "FCM_PUSH", "timer", "660000", "fallback_text", "Offer ended"), "Flash sale", "Ends soon");
        View timed = inflate(shown1029().contentView);
        Chronometer countdown = timed.findViewById(R.id.timer);
        assertTrue(countdown.isCountDown() && countdown.getVisibility() == View.VISIBLE);
        assertEquals("Ends soon", ((TextView) timed.findViewById(R.id.content)).getText().toString());

        // After 61 seconds of looper time, the reposted notification hides the timer and shows
        // fallback_text instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        View after = inflate(shown1029().contentView);
        assertEquals(View.GONE, after.findViewById(R.id.timer).getVisibility());
        assertEquals("Offer ended", ((TextView) after.findViewById(R.id.content)).getText().toString());
    }

    /** On API 31+ a tap opens the screen itself, which reports the open when it is created, once. */
    @Test
    public void tapsOpenTheirScreenAndAreReportedOnce() throws Exception {
        signIn(user("tap"));
        // A foreground flag of true makes the tap open action_screen directly and be reported as
        // FOREGROUND_DEEPLINK.
        MultivariateAPI.setAppForeground1(true);
        push(Map.of("type", "DEEP_LINK", "campaign", "c-deep", "action_screen", HomePage.class.getName()), "Open", "Your tasks");
        shown1029().contentIntent.send();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(HomePage.class.getName(), opened.getComponent().getClassName());
        ActivityController<HomePage> home = Robolectric.buildActivity(HomePage.class, opened).create();
        await(() -> !sent("/AddNotification ", "c-deep", "\"event_name\":\"FOREGROUND_DEEPLINK\"").isEmpty());
        // Recreating the screen must not report the tap again; the counts at the end check this.
        home.recreate();

        // In the background, a tap opens Splash_activity instead and is reported as
        // BACKGROUND_OPEN.
        MultivariateAPI.setAppForeground1(false);
        push(Map.of("type", "FCM_PUSH", "campaign", "c-tap"), "Hi", "There");
        shown1029().contentIntent.send();
        opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Splash_activity.class.getName(), opened.getComponent().getClassName());
        Robolectric.buildActivity(Splash_activity.class, opened).create();
        await(() -> !sent("/AddNotification ", "c-tap", "\"event_name\":\"BACKGROUND_OPEN\"").isEmpty());
        assertEquals(1, sent("/AddNotification ", "c-deep").size());
        assertEquals(1, sent("/AddNotification ", "c-tap").size());
    }

    @Test
    public void dismissalsAndOlderTapsAreRoutedAndReported() throws Exception {
        push(Map.of("type", "FCM_PUSH", "campaign", "c-dismiss", "timer", "660000", "fallback_text", "Gone"), "Hi", "There");
        // Sending the delete intent removes the notification and reports NOTIFICATION_DELETE; the
        // 61-second idle then checks that the countdown does not post it again.
        shown1029().deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shown1029());
        await(() -> !sent("/AddNotification ", "c-dismiss", "\"event_name\":\"NOTIFICATION_DELETE\"").isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(shown1029());

        Intent[] next = new Intent[1];
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is faked as 30 by reflection and restored in finally. Below 31 the tap reports
        // the open itself, before any screen is created.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            MultivariateAPI.setAppForeground1(false);
            push(Map.of("type", "FCM_PUSH", "campaign", "c-open"), "Hi", "There");
            shown1029().contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            await(() -> !sent("/AddNotification ", "c-open", "\"event_name\":\"BACKGROUND_OPEN\"").isEmpty());
            // The intent is captured in the condition because getNextStartedActivity removes it
            // from the queue.
            await(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertEquals(Splash_activity.class.getName(), next[0].getComponent().getClassName());
        // The tapped notification is gone afterwards.
        assertNull(shown1029());
    }
}
