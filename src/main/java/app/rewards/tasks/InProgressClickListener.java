/*
 * Click handler for the in-progress task screen, with the branch fixed by the action code. Code 0
 * acts as back. Code 1 opens the system app-details settings for the task's package. Any other
 * code opens InsideAppReview with the task's data. All values are read from the activity's fields
 * at click time.
 */
package app.rewards.tasks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import earn.reward.swing.update.Ui.InProgressSplitTaskActivity;
import earn.reward.swing.update.Ui.InsideAppReview;

public final class InProgressClickListener implements View.OnClickListener {
    public final int action;
    public final InProgressSplitTaskActivity activity;

    public InProgressClickListener(InProgressSplitTaskActivity inProgressSplitTaskActivity, int i) {
        this.action = i;
        this.activity = inProgressSplitTaskActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        InProgressSplitTaskActivity inProgressSplitTaskActivity = this.activity;
        switch (i) {
            case 0:
                inProgressSplitTaskActivity.onBackPressed();
                break;
            case 1:
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    // Uri.fromParts with the package scheme builds a package:<name> URI, which the
                    // app-details settings screen uses to pick the app.
                    intent.setData(Uri.fromParts("package", inProgressSplitTaskActivity.packageName, null));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    inProgressSplitTaskActivity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            default:
                Intent intent2 = new Intent(inProgressSplitTaskActivity.getApplicationContext(), InsideAppReview.class);
                // These extra keys must match the names the receiving screen reads. targetstars
                // carries the star threshold that the review screen compares ratings against.
                intent2.putExtra("packagename", inProgressSplitTaskActivity.packageName);
                intent2.putExtra("taskid", inProgressSplitTaskActivity.taskId);
                intent2.putExtra("appiconurl", inProgressSplitTaskActivity.appIconUrl);
                intent2.putExtra("targetstars", inProgressSplitTaskActivity.targetStars);
                intent2.putExtra("min_length", inProgressSplitTaskActivity.feedbackMin);
                intent2.putExtra("max_length", inProgressSplitTaskActivity.feedbackMax);
                intent2.putExtra("appname", inProgressSplitTaskActivity.appName);
                intent2.putExtra("text_review", inProgressSplitTaskActivity.textReview);
                Log.d("TASK_ID", inProgressSplitTaskActivity.taskId + " ");
                inProgressSplitTaskActivity.startActivity(intent2);
                break;
        }
    }
}
