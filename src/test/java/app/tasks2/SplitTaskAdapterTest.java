package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;
import earn.reward.swing.update.Ui.ToDoSplitTaskActivity;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Map;

import models.AppInfo;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowUsageStatsManager;

import usage.AppUsageReader;

/** The automatic subtask checks that run as each row of an app's tasks is bound. */
public class SplitTaskAdapterTest extends AppTest {
    /**
     * One minute in milliseconds; every time offset is a multiple of it, e.g. 3 * 1440 * MINUTE is
     * three days.
     */
    static final long MINUTE = 60000L;

    private String email;

    /**
     * `installedAgo` is in milliseconds before now, and `done` is read as a pair: a subtask id and
     * how many minutes ago it was completed. With a pair, the install time is also stored on the
     * server for the package. This returns only once dataLayout is visible, so rows are bound.
     */
    private ToDoSplitTaskActivity open(String name, String pkg, long installedAgo, String installer, String... done) {
        signIn(email = user(name));
        // Taken once so the package's firstInstallTime and the server's stored install time are
        // the same number.
        long installed = System.currentTimeMillis() - installedAgo;
        installApp(pkg, installer, installed);
        if (done.length > 0) {
            server.user(email).installTimes.put(pkg, installed);
            // done[1] is in minutes, so "10" completes the subtask 600,000 ms ago; a non-numeric
            // value throws NumberFormatException.
            done(done[0], Long.parseLong(done[1]) * MINUTE);
        }
        ToDoSplitTaskActivity a = start(ToDoSplitTaskActivity.class, new Intent(app, ToDoSplitTaskActivity.class)
                .putExtra("package_name", pkg).putExtra("app_icon", "icon"));
        await(() -> shown(a.dataLayout));
        return a;
    }

    /**
     * Stores the completion as an offset date-time string `ago` milliseconds in the past; ago *
     * 1000000 turns milliseconds into nanoseconds, so 60 minutes is 3,600,000 ms or 3.6e12 ns.
     */
    private void done(String id, long ago) {
        server.user(email).completed.put(id, OffsetDateTime.now().minusNanos(ago * 1000000).toString());
    }

    /**
     * `row` is a laid-out child of the RecyclerView, not an adapter position; getChildAt gives
     * null past the last child, and the cast then throws.
     */
    private static String status(ToDoSplitTaskActivity a, int row) {
        return ((TextView) a.splitTaskRecycler.getChildAt(row).findViewById(R.id.status_text)).getText().toString();
    }

    /**
     * One resumed event at `from` and one paused event at `to` make a single foreground span of to
     * - from ms for the package.
     */
    private void use(String pkg, long from, long to) {
        ShadowUsageStatsManager usage = Shadows.shadowOf(app.getSystemService(UsageStatsManager.class));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(from)
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg).setTimeStamp(to)
                .setEventType(UsageEvents.Event.ACTIVITY_PAUSED).build());
    }

    /**
     * Lets background work run for about half a second (10 rounds of 50 ms looper time plus 50 ms
     * real sleep) before asserting that something did not happen, since there is no condition to
     * wait for.
     */
    private static void settle() {
        for (int i = 0; i < 10; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    public void installFromThePlayStoreTodayIsTracked() throws Exception {
        // Installed one second ago by the com.android.vending installer, so the install is on the
        // same day and from the accepted store.
        ToDoSplitTaskActivity a = open("install", "com.example.quiz", 1000, "com.android.vending");
        await(() -> server.user(email).completed.containsKey("101"));
        await(() -> status(a, 0).equals("Done") && a.percentageText.getText().toString().equals("25 %"));
        assertEquals(app.getPackageManager().getPackageInfo("com.example.quiz", 0).firstInstallTime,
                (long) server.user(email).installTimes.get("com.example.quiz"));
        // Completing row 0 hides the lock on row 1.
        assertFalse(shown(a.splitTaskRecycler.getChildAt(1).findViewById(R.id.lock_icon)));
    }

    @Test
    public void installFromElsewhereIsRefused() {
        // Five minutes old but from another installer: refused with a toast, and subtask 101 stays
        // incomplete.
        open("sideload", "com.example.quiz", 5 * MINUTE, "com.example.otherstore");
        await(() -> toasted("Please install the app from Play Store"));
        assertFalse(server.user(email).completed.containsKey("101"));
    }

    @Test
    public void installOnAnotherDayIsRefused() {
        // Two days old, so not installed today, even though the installer is accepted.
        open("oldinstall", "com.example.notes", 2 * 86400000L, "com.android.vending");
        await(() -> toasted("Something went wrong, make sure you have downloaded the app today"));
        assertFalse(server.user(email).completed.containsKey("201"));
    }

    @Test
    public void shortUseIsLeftToTheTrackerAndEnoughUseIsTracked() {
        long now = System.currentTimeMillis();
        // One minute of use, from four to three minutes ago, after 101's completion ten minutes
        // ago.
        use("com.example.quiz", now - 4 * MINUTE, now - 3 * MINUTE);
        ToDoSplitTaskActivity a = open("use", "com.example.quiz", 20 * MINUTE, "com.android.vending", "101", "10");
        await(() -> new AppUsageReader(app).getUseApps().containsKey("com.example.quiz"));
        settle();
        // The minute of use is short of the two minutes the tracker entry asks for, so the row
        // leaves 102 to the usage tracker.
        assertFalse(server.user(email).completed.containsKey("102"));
        long since = SplitTaskAdapter.toMillis(server.user(email).completed.get("101"));
        // The tracker value is since_2_MINUTES_102_since_label, where since is 101's completion in
        // epoch ms; if that were 1000000, the value would be "1000000_2_MINUTES_102_1000000_Quiz
        // Master".
        assertEquals(since + "_2_MINUTES_102_" + since + "_Quiz Master", new AppUsageReader(app).getUseApps().get("com.example.quiz"));
        assertEquals("Incomplete", status(a, 1));

        // A further two-minute span ending now, after which 102 is expected to count as done on
        // the next refresh.
        use("com.example.quiz", now - 2 * MINUTE, now);
        pull(a.refreshLayout);
        await(() -> server.user(email).completed.containsKey("102"));
        await(() -> status(a, 1).equals("Done"));
    }

    @Test
    public void keepIsTrackedOnceTheAppWasKeptLongEnough() {
        // Installed three days ago with subtask 301 completed 60 minutes ago.
        ToDoSplitTaskActivity a = open("keep", "com.example.steps", 3 * 1440 * MINUTE, "com.android.vending", "301", "60");
        Map<String, String> completed = server.user(email).completed;
        await(() -> new AppUsageReader(app).getKeepApps().containsKey("com.example.steps"));
        settle();
        // One hour since 301 is far short of the two days the keep entry records.
        assertFalse(completed.containsKey("302"));
        assertTrue(new AppUsageReader(app).getKeepApps().get("com.example.steps").contains("_2_DAYS_302_"));

        // Moves 301's completion to 49 hours ago (49 * 60 minutes), past the two days, so the
        // refresh completes 302.
        done("301", 49 * 60 * MINUTE);
        pull(a.refreshLayout);
        await(() -> completed.containsKey("302"));
        await(() -> status(a, 1).equals("Done"));
    }

    /**
     * Builds a quiz-package task whose amount and unit give the requirement, e.g. "2", "MINUTES".
     */
    private static AppInfo task(String id, String amount, String unit) {
        AppInfo t = new AppInfo();
        t.packageName = "com.example.quiz";
        t.taskId = id;
        t.amount = amount;
        t.unit = unit;
        t.label = "Quiz Master";
        return t;
    }

    @Test
    public void useAndKeepTasksInTheFirstRowCountFromTheInstall() throws Exception {
        signIn(email = user("firstrow"));
        long now = System.currentTimeMillis();
        // Installed two days ago; the use below is three minutes, from four minutes ago to one
        // minute ago.
        installApp("com.example.quiz", "com.android.vending", now - 2 * 1440 * MINUTE);
        use("com.example.quiz", now - 4 * MINUTE, now - MINUTE);
        // The adapter is made without an activity, so only TrackCallback's handling of the reply
        // is tested.
        SplitTaskAdapter adapter = new SplitTaskAdapter(new ArrayList(), "", app);
        // The time reply TrackCallback receives: an android_timestamp of 0 and the server's time
        // as now.
        JSONArray times = new JSONArray("[{\"android_timestamp\":\"0\",\"server_timestamp\":\"" + now + "\"}]");
        // In row 0 the time counts from the install, so three minutes of use meets the two-minute
        // task 102, and two days since install meet the one-day task 103.
        new TrackCallback(adapter, task("102", "2", "MINUTES"), 0, 1).onResponse(times);
        new TrackCallback(adapter, task("103", "1", "DAYS"), 0, 0).onResponse(times);
        await(() -> server.user(email).completed.containsKey("102") && server.user(email).completed.containsKey("103"));
    }
}
