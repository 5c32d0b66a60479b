/*
 * Exercises the ForegroundNotification service that tracks app-use and app-keep tasks. Tests
 * install fake packages in the shadow PackageManager, record usage events in the shadow
 * UsageStatsManager and save tasks through AppUsageReader. They then start the service and watch
 * the notifications it posts. A finished task must show a completion notice naming the installed
 * label, be recorded as completed for the user on the server, and be dropped from the stored task
 * list. The last test checks how HomePage starts or stops the service, and that its connectivity
 * receiver is registered only while the activity is started.
 */
package earn.reward.swing.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import earn.reward.swing.AppTest;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.InProgressSplitTaskActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

import usage.AppUsageReader;

public class ForegroundNotificationTest extends AppTest {
    static final long MIN = 60_000L;
    final long now = System.currentTimeMillis();

    NotificationManager nm() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Finds a posted notification by its exact body text, or returns null when none matches.
     */
    Notification notice(String text) {
        for (Notification n : shadowOf(nm()).getAllNotifications()) {
            if (text.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))) return n;
        }
        return null;
    }

    static String done(String label) {
        return "Congrats, One Task is completed for " + label + ", Check your points.";
    }

    /**
     * Registers a package whose label and first install time are set directly, so the service sees
     * it as installed at a chosen moment.
     */
    void addApp(String pkg, String label, long at) {
        PackageInfo pi = new PackageInfo();
        pi.packageName = pkg;
        pi.firstInstallTime = at;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pkg;
        pi.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    /**
     * Records one session of use: an event of type 1 at from and one of type 2 at to, the
     * foreground and background event types of UsageEvents.
     */
    void used(String pkg, long from, long to) {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        shadowOf(usm).addEvent(pkg, from, 1);
        shadowOf(usm).addEvent(pkg, to, 2);
    }

    void runService() {
        // Creates the service and delivers a single start command with flags 0 and start id 1.
        Robolectric.buildService(ForegroundNotification.class).create().startCommand(0, 1);
    }

    @Test
    public void homePageStartsTrackingWhichCompletesAUsedApp() {
        String email = user("use");
        signIn(email);
        start(HomePage.class, null);
        // Opening HomePage is enough to start the tracking service.
        assertEquals(ForegroundNotification.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // The app is installed 10 minutes ago and the task starts 9 minutes ago. The notes session
        // runs from start+1 to start+2 minutes, giving 60 seconds of use against a 30-second goal,
        // so the task completes.
        long installed = now - 10 * MIN, start = installed + MIN;
        addApp("com.example.notes", "Pocket Notes", installed);
        server.user(email).installTimes.put("com.example.notes", installed);
        used("com.example.notes", start + MIN, start + 2 * MIN);
        new AppUsageReader(app).saveUseTask("com.example.notes", "" + start, "" + start, "30", "SECONDS", "202", "Pocket Notes");
        runService();

        // The service keeps an ongoing notice of its own alongside any completion notices.
        Notification ongoing = notice("Swing is running, complete your tasks and earn points.");
        assertTrue((ongoing.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        await(() -> notice(done("Pocket Notes")) != null);
        assertTrue(server.user(email).completed.containsKey("202"));
        // Tapping the completion notice opens the in-progress screen for that package.
        Intent tap = shadowOf(notice(done("Pocket Notes")).contentIntent).getSavedIntent();
        assertEquals(InProgressSplitTaskActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.example.notes", tap.getStringExtra("package_name"));
        // A completed use task is removed from the stored list.
        assertTrue(new AppUsageReader(app).getUseApps().isEmpty());

        addApp("com.example.quiz", "Quiz Master", installed);
        server.user(email).installTimes.put("com.example.quiz", installed);
        // Three minutes of quiz use, from start+2 to start+5, against a two-minute goal.
        used("com.example.quiz", start + 2 * MIN, start + 5 * MIN);
        new AppUsageReader(app).saveUseTask("com.example.quiz", "" + start, "" + start, "2", "MINUTES", "102", "Quiz Master");
        // This task is saved after the service is already running, so main-looper time is advanced
        // a minute before waiting for its notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        await(() -> notice(done("Quiz Master")) != null);
    }

    /** Usage counts only from the task's start; too little use or a removed app keeps the task pending. */
    @Test
    public void useTaskWaitsForEnoughUseOfAnInstalledApp() {
        String email = user("use-rules");
        signIn(email);
        // The app is installed 20 minutes ago and the task starts 15 minutes ago.
        long installed = now - 20 * MIN, start = installed + 5 * MIN;
        AppUsageReader tasks = new AppUsageReader(app);
        for (String[] a : new String[][]{{"com.example.notes", "Pocket Notes", "30", "SECONDS", "202"}, {"com.example.quiz", "Quiz Master", "2", "MINUTES", "102"}}) {
            addApp(a[0], a[1], installed);
            server.user(email).installTimes.put(a[0], installed);
            tasks.saveUseTask(a[0], "" + start, "" + start, a[2], a[3], a[4], a[1]);
        }
        used("com.example.notes", start + MIN, start + 2 * MIN);
        // The four minutes of quiz use before the start do not count. Only the one minute after it
        // counts, which is short of the two-minute goal.
        used("com.example.quiz", installed, start - MIN);
        used("com.example.quiz", start + MIN, start + 2 * MIN);
        // No package is installed for this task, so even a one-second goal stays pending.
        tasks.saveUseTask("com.example.gone", "" + start, "" + start, "1", "SECONDS", "301", "Gone");
        runService();

        await(() -> notice(done("Pocket Notes")) != null);
        assertNull(notice(done("Quiz Master")));
        assertFalse(server.user(email).completed.containsKey("102"));
        // Both pending tasks remain stored, while the completed notes task is gone.
        assertEquals(List.of("com.example.gone", "com.example.quiz"), tasks.getUseApps().keySet().stream().sorted().toList());
    }

    /** Kept long enough since the start (install known to the server) or since a later install. */
    @Test
    public void keepTaskCompletesOnceKeptLongEnough() {
        String email = user("keep");
        signIn(email);
        // The app is installed three hours ago. The steps task starts a minute after install with
        // a two-hour goal, so about 179 minutes of keeping passes it.
        long installed = now - 3 * 60 * MIN;
        AppUsageReader tasks = new AppUsageReader(app);
        addApp("com.example.steps", "Step Counter 100%", installed);
        server.user(email).installTimes.put("com.example.steps", installed);
        tasks.saveKeepTask("com.example.steps", "" + (installed + MIN), "" + (installed + MIN), "2", "HOURS", "302", "Step Counter");
        addApp("com.example.quiz", "Quiz Master", installed);
        // The server gets no install time for this app, and the task starts a minute before the
        // install. A one-day goal is out of reach after three hours either way.
        tasks.saveKeepTask("com.example.quiz", "" + (installed - MIN), "" + (installed - MIN), "1", "DAYS", "103", "Quiz Master");
        runService();

        // The notice uses the installed label, Step Counter 100%, not the task's name, Step
        // Counter.
        await(() -> notice(done("Step Counter 100%")) != null);
        assertTrue(server.user(email).completed.containsKey("302"));
        assertFalse(server.user(email).completed.containsKey("103"));
        assertEquals(List.of("com.example.quiz"), List.copyOf(tasks.getKeepApps().keySet()));
    }

    @Test
    public void homePageStopsTrackingWhenSwitchedOffAndWatchesConnectivityWhileStarted() {
        signIn(user("off"));
        // With the real-time preference off and the service listed as running, HomePage must stop
        // the service and not start it.
        app.getSharedPreferences("SWING", 0).edit().putBoolean("real_time_notification", false).apply();
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ForegroundNotification.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(List.of(running));
        ActivityController<HomePage> home = Robolectric.buildActivity(HomePage.class).setup();
        assertEquals(ForegroundNotification.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());

        // With no active network, a connectivity broadcast makes HomePage toast the offline
        // message.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> toasted("Please check your internet connection and try again"));
        home.pause().stop();
        // After pause and stop, the activity's receiver must no longer be registered for
        // connectivity changes.
        assertTrue(shadowOf(app).getReceiversForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)).stream()
                .noneMatch(r -> r == home.get().connectivityReceiver));
    }
}
