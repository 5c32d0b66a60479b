/*
 * After a successful tracking post, rechecks the task through AppUsageReader, then builds and
 * posts a completion notification for the app. The mode string chooses the check: "use" checks the
 * use task, and any other value checks the keep task.
 */
package reward.tracking;

import android.app.Notification;
import android.content.Context;
import android.util.Log;

import network.ResponseListener;

import usage.AppUsageReader;

/**
 * Success listener of a use-track/keep-track post: the task is no longer pending, and the user is
 * told that it is completed.
 */
public final class TrackPostListener implements ResponseListener {
    public final TrackingManager manager;
    public final Context context;
    public final String packageName;
    public final String appLabel;
    public final String mode;

    public TrackPostListener(TrackingManager manager, Context context, String packageName, String appLabel, String mode) {
        this.manager = manager;
        this.context = context;
        this.packageName = packageName;
        this.appLabel = appLabel;
        this.mode = mode;
    }

    @Override
    public final void onResponse(Object response) {
        AppUsageReader reader = new AppUsageReader(context);
        if ("use".equals(mode)) {
            reader.checkUseTask(packageName);
        } else {
            reader.checkKeepTask(packageName);
        }
        // Errors while building or posting are logged and dropped, and the task check above has
        // already run.
        try {
            // The package name's hash is the notification id, so a later completion for the same
            // package replaces this notification.
            int id = packageName.hashCode();
            Notification notification = TrackingManager.buildCompletionNotification(manager, id, packageName, appLabel);
            // Nothing is posted when the builder returns null or the manager holds no notification
            // manager.
            if (notification != null && manager.notificationManager != null) {
                manager.notificationManager.notify(id, notification);
            }
        } catch (Exception e) {
            Log.e("notification", "completion notification failed", e);
        }
    }
}
