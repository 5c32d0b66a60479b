/*
 * Tests the split-task screen for one app. It loads the app's subtasks from the test server and
 * shows the share completed as a percentage. It lists the subtasks with every row after the first
 * unfinished one locked, and offers buttons that open the store page or launch the installed app.
 * Pull-to-refresh reloads from the server, and back closes the screen.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import earn.reward.swing.AppTest;
import earn.reward.swing.R;

import java.time.OffsetDateTime;

import org.junit.Test;
import org.robolectric.Shadows;

public class ToDoSplitTaskActivityTest extends AppTest {
    static final String ICON = "http://127.0.0.1:8765/icons/com.example.quiz.png";

    private ToDoSplitTaskActivity open(String email) {
        signIn(email);
        ToDoSplitTaskActivity a = start(ToDoSplitTaskActivity.class, new Intent(app, ToDoSplitTaskActivity.class)
                .putExtra("package_name", "com.example.quiz").putExtra("app_icon", ICON));
        // The data layout appearing marks the end of the load, so assertions run only against
        // loaded data.
        await(() -> shown(a.dataLayout));
        return a;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsSubtasksLockedAfterTheFirstUnfinishedOne() {
        String email = user("todo");
        // Marking subtask 101 complete on the server before opening leaves one of the four
        // subtasks done.
        server.user(email).completed.put("101", OffsetDateTime.now().toString());
        ToDoSplitTaskActivity a = open(email);
        // One done row out of four gives 1/4, which is 25, shown as "25 %" with a space.
        assertEquals("25 %", a.percentageText.getText().toString());
        assertEquals(4, a.splitTaskRecycler.getChildCount());
        View install = a.splitTaskRecycler.getChildAt(0), use = a.splitTaskRecycler.getChildAt(1), keep = a.splitTaskRecycler.getChildAt(2);
        assertEquals("Install", text(install, R.id.heading_text));
        assertEquals("Done", text(install, R.id.status_text));
        assertEquals("2 minutes", text(use, R.id.heading_text));
        assertEquals("Incomplete", text(use, R.id.status_text));
        // The first unfinished row shows its details and no lock, while each row after it shows
        // the lock and hides its details.
        assertTrue(shown(use.findViewById(R.id.details_layout)) && !shown(use.findViewById(R.id.lock_icon)));
        assertEquals("24 hours", text(keep, R.id.heading_text));
        assertTrue(shown(keep.findViewById(R.id.lock_icon)) && !shown(keep.findViewById(R.id.details_layout)));
        assertTrue(shown(a.splitTaskRecycler.getChildAt(3).findViewById(R.id.lock_icon)));
    }

    @Test
    public void buttonsOpenTheStoreAndLaunchTheApp() {
        ToDoSplitTaskActivity a = open(user("buttons"));
        assertEquals("Open in PlayStore", text(a.buttonRecycler.getChildAt(0), R.id.title));
        a.buttonRecycler.getChildAt(0).performClick();
        assertEquals(Uri.parse("market://details?id=com.example.quiz"), started(a).getData());
        // Registers the package as installed, with com.android.vending as installer, so the second
        // button can resolve a launch intent for it.
        installApp("com.example.quiz", "com.android.vending", System.currentTimeMillis());
        a.buttonRecycler.getChildAt(1).performClick();
        Intent launch = started(a);
        assertEquals("com.example.quiz.Main", launch.getComponent().getClassName());
    }

    @Test
    public void withoutAStoreTheWebPageOpens() {
        ToDoSplitTaskActivity a = open(user("nostore"));
        // With activity checking on, an intent that nothing handles fails to start. Only the https
        // store link has a handler, the fake browser, so the market link fails and the screen
        // falls back to the web page.
        Shadows.shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.quiz");
        Shadows.shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        a.buttonRecycler.getChildAt(0).performClick();
        assertEquals(web, started(a).getData());
    }

    @Test
    public void pullToRefreshReloadsAndBackCloses() {
        String email = user("todorefresh");
        ToDoSplitTaskActivity a = open(email);
        assertEquals("0 %", a.percentageText.getText().toString());
        // Completing 101 after the first load means only a refresh can move the figure from 0 % to
        // 25 %.
        server.user(email).completed.put("101", OffsetDateTime.now().toString());
        pull(a.refreshLayout);
        // Right after the pull, the screen is refreshing, with the loading layout shown and the
        // data hidden.
        assertTrue(a.refreshLayout.isRefreshing() && shown(a.loadingLayout) && !shown(a.dataLayout));
        await(() -> a.percentageText.getText().toString().equals("25 %"));
        assertFalse(a.refreshLayout.isRefreshing());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
