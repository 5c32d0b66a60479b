/*
 * Tests InProgressSplitTaskActivity. It is opened with a package, an icon address and a status as
 * extras, after the chosen task ids are marked completed half an hour earlier on the server. The
 * screen must show the completion percentage and split-task rows, and send the next pending task
 * to InsideAppReview. It must also ask to uninstall an app installed on an earlier day, and reload
 * when pulled.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import earn.reward.swing.AppTest;

import java.time.Duration;
import java.time.OffsetDateTime;

import org.junit.Test;
import org.robolectric.Shadows;

public class InProgressSplitTaskActivityTest extends AppTest {
    private InProgressSplitTaskActivity open(String email, String pkg, String status, String... completed) {
        signIn(email);
        for (String id : completed) {
            server.user(email).completed.put(id, OffsetDateTime.now().minusMinutes(30).toString());
        }
        return start(InProgressSplitTaskActivity.class, new Intent(app, InProgressSplitTaskActivity.class).putExtra("package_name", pkg)
                .putExtra("app_icon", "http://127.0.0.1:8765/icons/" + pkg + ".png").putExtra("status", status));
    }

    @Test
    public void showsProgressAndACompletedUseOpensTheReview() {
        String email = user("inprogress");
        // Installed an hour ago, and the install time is also given to the server.
        long installed = System.currentTimeMillis() - 3600000;
        installApp("com.example.quiz", "com.android.vending", installed);
        server.user(email).installTimes.put("com.example.quiz", installed);
        InProgressSplitTaskActivity a = open(email, "com.example.quiz", "In-Progress", "101", "102");
        await(() -> shown(a.dataLayout));
        // Two of the four split tasks are done, giving 50%.
        assertEquals("50%", a.percentageText.getText().toString());
        assertEquals("Tasks made for you", a.tasksMadeText.getText().toString());
        assertEquals(4, a.splitTaskRecycler.getChildCount());
        assertTrue(shown(a.launchAppLayout) && !shown(a.uninstallThisAppLayout));
        assertTrue(shown(a.clickToVerify));
        a.clickToVerify.performClick();
        Intent review = started(a);
        assertEquals(InsideAppReview.class.getName(), review.getComponent().getClassName());
        assertEquals("com.example.quiz", review.getStringExtra("packagename"));
        // The verify button passes on the next pending review task, with its target stars and
        // feedback length limits.
        assertEquals("104", review.getStringExtra("taskid"));
        assertEquals("4", review.getStringExtra("targetstars"));
        assertEquals("10", review.getStringExtra("min_length"));
        assertEquals("200", review.getStringExtra("max_length"));
        assertEquals("Quiz Master", review.getStringExtra("appname"));
        assertTrue(review.getBooleanExtra("text_review", false));
    }

    @Test
    public void completedAppSaysSo() {
        InProgressSplitTaskActivity a = open(user("alldone"), "com.example.steps", "Completed", "301", "302");
        // The header text is set before loading finishes, so it is checked before the wait.
        assertEquals("All tasks completed!", a.tasksMadeText.getText().toString());
        await(() -> shown(a.dataLayout));
        assertEquals("100%", a.percentageText.getText().toString());
        assertFalse(shown(a.clickToVerify));
    }

    @Test
    public void installedOnAnotherDayAsksToUninstall() {
        // Installed three days ago, so only the uninstall layout is shown.
        installApp("com.example.quiz", "com.android.vending", System.currentTimeMillis() - 3 * 86400000L);
        InProgressSplitTaskActivity a = open(user("olddownload"), "com.example.quiz", "In-Progress");
        await(() -> shown(a.uninstallThisAppLayout));
        assertFalse(shown(a.dataLayout) || shown(a.launchAppLayout) || shown(a.loadingLayout));
        a.uninstallButton.performClick();
        Intent settings = started(a);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The uninstall button opens the app details settings page for the package.
        assertEquals(Uri.parse("package:com.example.quiz"), settings.getData());
    }

    @Test
    public void pullToRefreshReloadsAndBackCloses() {
        String email = user("iprefresh");
        InProgressSplitTaskActivity a = open(email, "com.example.notes", "In-Progress", "201");
        await(() -> shown(a.dataLayout));
        assertEquals("50%", a.percentageText.getText().toString());
        // A second completion recorded after the first load raises the percentage from 50% to 75%,
        // but only once the list is pulled.
        server.user(email).completed.put("202", OffsetDateTime.now().toString());
        pull(a.swipeRefreshLayout);
        assertTrue(a.swipeRefreshLayout.isRefreshing());
        await(() -> a.percentageText.getText().toString().equals("75%"));
        // The spinner stops after 1.6 seconds of main-looper time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(a.swipeRefreshLayout.isRefreshing());
        a.backButton.performClick();
        assertTrue(a.isFinishing());
    }
}
