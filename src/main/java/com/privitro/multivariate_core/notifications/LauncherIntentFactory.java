/*
 * Builds the PendingIntent fired when a library notification is tapped. It prepares a broadcast to
 * MVPushNotificationReceiver, the app's launch intent, and an explicit intent to the activity
 * class named by the message's action screen. On API 31 and later an activity PendingIntent is
 * returned; below that the broadcast is used instead.
 */
package com.privitro.multivariate_core.notifications;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import com.privitro.multivariate_core.Logger;
import com.privitro.multivariate_core.MultivariateAPI;
import com.privitro.multivariate_core.models.NotificationMessage;

import kotlin.text.StringsKt;

public final class LauncherIntentFactory {
    public static final LauncherIntentFactory INSTANCE = new LauncherIntentFactory();

    public final PendingIntent provideLauncherIntent(NotificationMessage msg, Application application) {
        Intent intent;
        MVNotificationManager mVNotificationManager = MVNotificationManager.INSTANCE;
        Application application2 = mVNotificationManager.getApplication();
        Context context = application2 == null ? null : application2.getApplicationContext();
        // This broadcast intent is the one used on API 30 and below. Only DEEP_LINK messages get
        // the action_screen extra, but the action screen is always set as the action.
        Intent receiver = new Intent(context, MVPushNotificationReceiver.class);
        receiver.putExtra("id", msg.getId());
        receiver.putExtra("type", msg.getType());
        receiver.putExtra("campaign", msg.getCampaign());
        receiver.putExtra("isForeground", MultivariateAPI.Companion.isAppForeground());
        if (StringsKt.equals(msg.getType(), "DEEP_LINK", false)) {
            receiver.putExtra("action_screen", msg.getActionScreen());
        }
        receiver.setAction(msg.getActionScreen());
        Context appContext = MultivariateAPI.Companion.getInstance().getApplicationContext();
        Intent mIntent = null;
        if (appContext != null) {
            PackageManager packageManager = appContext.getPackageManager();
            if (packageManager != null) {
                // getLaunchIntentForPackage returns null when the package has no launcher
                // activity, and every extra below is then skipped.
                mIntent = packageManager.getLaunchIntentForPackage(mVNotificationManager.getApplication().getPackageName());
            }
        }
        if (mIntent != null) {
            mIntent.putExtra("id", msg.getId());
            mIntent.putExtra("campaign", msg.getCampaign());
            mIntent.putExtra("type", msg.getType());
            mIntent.putExtra("action", msg.getAction());
            mIntent.putExtra("action_screen", msg.getActionScreen());
            mIntent.putExtra("processed", false);
            mIntent.putExtra("isForeground", MultivariateAPI.Companion.isAppForeground());
            // NEW_TASK is required to start an activity from a non-activity context. SINGLE_TOP
            // with CLEAR_TOP reuses a running instance, which then receives the data through
            // onNewIntent.
            mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        if (mIntent != null) {
            // This replaces the launcher's MAIN action, so the receiving activity can tell a
            // notification tap from a normal launch.
            mIntent.setAction("MV_ANALYTICS");
        }
        if (mIntent != null) {
            mIntent.putExtra("action_screen", msg.getActionScreen());
        }

        try {
            // A missing class makes forName throw ClassNotFoundException, and a null action screen
            // makes it throw NullPointerException. Both are caught below and leave intent null.
            Class<?> objectClass = Class.forName(msg.getActionScreen());
            Application application3 = mVNotificationManager.getApplication();
            intent = new Intent(application3 == null ? null : application3.getApplicationContext(),
                    objectClass);
            intent.putExtra("id", msg.getId());
            intent.putExtra("campaign", msg.getCampaign());
            intent.putExtra("type", msg.getType());
            intent.putExtra("processed", false);
            intent.putExtra("action_screen", msg.getActionScreen());
            intent.putExtra("isForeground", MultivariateAPI.Companion.isAppForeground());
            intent.setAction("MV_ANALYTICS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        catch (Exception exception) {
            Logger.INSTANCE.d("Class not Found " + exception.getMessage());
            intent = null;
        }
        // Only DEEP_LINK keeps the explicit class intent; every other type uses the launch intent.
        // Because the comparison is case-sensitive, a type of "deep_link" also ends up on the
        // launch intent.
        if (!StringsKt.equals(msg.getType(), "DEEP_LINK", false)) {
            intent = mIntent;
        }

        // Fall back to the launcher intent when no target activity intent could be built
        Intent lIntent = intent == null ? mIntent : intent;
        // VERSION_CODES.R is API 30, so this branch covers API 31 and later, where PendingIntents
        // must declare a mutability flag.
        int flags = Build.VERSION.SDK_INT > Build.VERSION_CODES.R
                ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent pendingIntent;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
            Logger.INSTANCE.d("LauncherFactory: Sending Activity");
            // With request code 0 and FLAG_UPDATE_CURRENT, a new notification whose intent matches
            // an earlier one (same action and component; extras are not compared) reuses that
            // PendingIntent and overwrites its extras.
            pendingIntent = PendingIntent.getActivity(application.getApplicationContext(), 0, lIntent, flags);
        } else {
            Logger.INSTANCE.d("LauncherFactory: Sending Broadcast");
            pendingIntent = PendingIntent.getBroadcast(application.getApplicationContext(), 0, receiver, flags);
        }
        return pendingIntent;
    }

    private LauncherIntentFactory() {
    }
}
