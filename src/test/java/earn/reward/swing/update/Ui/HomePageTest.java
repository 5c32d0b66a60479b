/*
 * Drives HomePage against the server. home() signs a user in, marks chosen task ids as completed
 * and builds the activity. It then picks out the tasks tab with its to-do and in-progress child
 * fragments, waiting until all three have finished loading. Tests check tab switching and icons,
 * the contents and taps of the completed, to-do and in-progress lists, pull-to-refresh, and the
 * usage-access prompt.
 */
package earn.reward.swing.update.Ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.home.AppsFragment;
import app.home.HomeTasksFragment;
import home.TaskListFragment;
import app.wallet.RewardsAndTransactionsFragment;
import earn.reward.swing.AppTest;
import earn.reward.swing.R;
import profile.ProfileFragment;

import java.time.Duration;
import java.time.OffsetDateTime;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomePageTest extends AppTest {
    private ActivityController<HomePage> controller;
    private HomeTasksFragment tasks;
    private TaskListFragment toDo;
    private AppsFragment inProgress;

    /**
     * Reads the shown tab as the first fragment held by the activity's fragment manager.
     */
    private static Fragment shownTab(HomePage home) {
        return home.getSupportFragmentManager().getFragments().get(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Completions are stamped with the current time before the activity is built, so the first
     * load already sees them. Child fragment 0 is the to-do list and child fragment 1 is the
     * in-progress list.
     */
    private HomePage home(String email, String... completed) {
        signIn(email);
        for (String id : completed) {
            server.user(email).completed.put(id, OffsetDateTime.now().toString());
        }
        controller = Robolectric.buildActivity(HomePage.class).setup();
        tasks = (HomeTasksFragment) shownTab(controller.get());
        toDo = (TaskListFragment) tasks.getChildFragmentManager().getFragments().get(0);
        inProgress = (AppsFragment) tasks.getChildFragmentManager().getFragments().get(1);
        // The lists are read only once every loading layout is hidden.
        await(() -> !shown(tasks.loadingLayout) && !shown(toDo.loadingLayout) && !shown(inProgress.loadingLayout));
        return controller.get();
    }

    @Test
    public void tabsShowTheirScreenAndSwapIcons() {
        HomePage home = home(user("tabs"));
        home.findViewById(R.id.rewards_tab_layout).performClick();
        assertTrue(shownTab(home) instanceof RewardsAndTransactionsFragment);
        // Each tab has a selected and an unselected icon, and only one of each pair is visible.
        assertTrue(shown(home.rewardsTabIcon) && !shown(home.rewardsTabIconUnselected));
        assertTrue(!shown(home.tasksTabIcon) && shown(home.tasksTabIconUnselected));
        home.findViewById(R.id.profile_tab_layout).performClick();
        assertTrue(shownTab(home) instanceof ProfileFragment);
        assertTrue(shown(home.profileTabIcon) && !shown(home.rewardsTabIcon) && shown(home.rewardsTabIconUnselected));
        home.findViewById(R.id.tasks_tab_layout).performClick();
        assertTrue(shownTab(home) instanceof HomeTasksFragment);
        assertTrue(shown(home.tasksTabIcon) && !shown(home.profileTabIcon) && shown(home.profileTabIconUnselected));
    }

    @Test
    public void listsShowToDoInProgressAndCompletedApps() {
        // Pocket Notes half done, Step Counter done, Quiz Master untouched
        HomePage home = home(user("lists"), "201", "301", "302");
        // The header counts completed apps, which is one here.
        assertEquals("Recently Completed (1)", tasks.titleText.getText().toString());
        assertEquals("Step Counter", text(tasks.completedRecycler.getChildAt(0), R.id.app_name));
        View toDoRow = toDo.toDoRecycler.getChildAt(0);
        assertEquals("Quiz Master", text(toDoRow, R.id.app_name));
        // To-do rows show points and hide the percentage.
        assertEquals("600 points", text(toDoRow, R.id.app_points));
        assertFalse(shown(toDoRow.findViewById(R.id.app_percentage)));
        View inProgressRow = inProgress.appsRecycler.getChildAt(0);
        assertEquals("Pocket Notes", text(inProgressRow, R.id.app_name));
        // In-progress rows show the percentage, with a space before the percent sign.
        assertEquals("50 %", text(inProgressRow, R.id.app_percentage));
        assertTrue(shown(inProgressRow.findViewById(R.id.app_percentage)));

        toDoRow.performClick();
        Intent next = started(home);
        assertEquals(ToDoSplitTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.quiz", next.getStringExtra("package_name"));
        // The icon address passed on is the one the server serves for the package.
        assertEquals("http://127.0.0.1:8765/icons/com.example.quiz.png", next.getStringExtra("app_icon"));
        inProgressRow.performClick();
        next = started(home);
        assertEquals(InProgressSplitTaskActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("com.example.notes", next.getStringExtra("package_name"));
        // The status extra tells the detail screen whether the app is in progress or completed.
        assertEquals("In-Progress", next.getStringExtra("status"));
        tasks.completedRecycler.getChildAt(0).performClick();
        assertEquals("Completed", started(home).getStringExtra("status"));
    }

    @Test
    public void emptyListsShowTheirEmptyLayouts() {
        home(user("empty"));
        // With no completions the header has no count, and all three apps sit in the to-do list.
        assertEquals("Recently Completed", tasks.titleText.getText().toString());
        assertTrue(shown(tasks.emptyLayout) && !shown(tasks.dataLayout));
        assertTrue(shown(inProgress.emptyLayout) && !shown(inProgress.dataLayout));
        assertEquals(3, toDo.toDoRecycler.getChildCount());
    }

    @Test
    public void pullToRefreshReloadsEachListAndStopsTheSpinner() {
        String email = user("pull");
        home(email);
        // Completions are added on the server after the first load, so only a refresh can move
        // apps between lists.
        Map<String, String> done = server.user(email).completed;
        for (String id : new String[]{"201", "301", "302"}) {
            done.put(id, OffsetDateTime.now().toString());
        }
        SwipeRefreshLayout[] spinners = {tasks.swipeRefreshLayout, toDo.swipeRefreshLayout, inProgress.swipeRefresh};
        for (SwipeRefreshLayout s : spinners) {
            pull(s);
            assertTrue(s.isRefreshing());
        }
        // After the refresh each list holds one app: one completed, one in progress and one still
        // to do.
        await(() -> tasks.completedRecycler.getChildCount() == 1 && inProgress.appsRecycler.getChildCount() == 1
                && toDo.toDoRecycler.getChildCount() == 1);
        // The spinners stay on until 1.6 seconds of main-looper time have passed.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        for (SwipeRefreshLayout s : spinners) {
            assertFalse(s.isRefreshing());
        }
    }

    @Test
    public void missingUsageAccessAsksOnEveryResume() {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Setting the usage-stats app op to ignored makes HomePage ask for usage access.
        Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        home(user("usage"));
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("App usage permission", Shadows.shadowOf(first).getTitle().toString());
        // The positive button closes the dialog and opens the usage access settings screen.
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertEquals("android.settings.USAGE_ACCESS_SETTINGS", Shadows.shadowOf(app).getNextStartedActivity().getAction());
        // While access is still denied, each resume builds a new dialog.
        controller.pause().resume();
        AlertDialog second = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, second);
        assertTrue(second.isShowing());
        Shadows.shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        controller.pause().resume();
        // Once access is allowed, resuming shows no new dialog, so the latest dialog is still the
        // second one.
        assertSame(second, ShadowAlertDialog.getLatestAlertDialog());
    }
}
