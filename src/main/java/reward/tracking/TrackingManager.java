/*
 * Drives the tracking of tasks tied to other installed apps and builds task-completion notices.
 * trackUsage and trackKeep each read a map from AppUsageReader and decode each package's
 * underscore-separated record. For each package still installed, they enqueue a request for its
 * server times, answered by a TrackCallback in use or keep mode. That callback calls back into
 * postTrack, which sends the event payload with a TrackPostListener. The manager holds the shared
 * context, package manager and notification manager, and both trackers do nothing when no network
 * is connected.
 */
package reward.tracking;

import errors.ErrorListener;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import app.util.HandlerAction;

import androidx.core.app.NotificationCompat;

import app.reflect.ReviewHelper;

import callbacks.PostErrorListener;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.InProgressSplitTaskActivity;

import usage.AppUsageReader;

import ui.ColorUtils;

import java.util.HashMap;

import sdk.SdkInitializer;

import channel.NotificationChannelHelper;

import org.json.JSONObject;

import app.request.SignedJsonArrayRequest;

import app.tasks.WrapperCallback;

import app.net.JsonPostRequest;

public final class TrackingManager {

    public NotificationManager notificationManager;
    public final android.content.pm.PackageManager packageManager;
    public final Context context;
    /**
     * Created with no Looper argument, so it binds to the constructing thread, which must have
     * one.
     */
    public final Handler handler = new Handler();
    public HandlerAction tickRunnable;

    public TrackingManager(Context context)
    {
        this.context = context;
        this.packageManager = context.getPackageManager();
        SdkInitializer.init(context);
        // May be null; buildCompletionNotification checks for that before creating a channel.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    }

    /**
     * Each record value must have at least six '_'-separated fields: a time, a day number, a
     * source tag, a task ID, a database time and a label. Too few fields or non-numeric numbers
     * throw out of this method and stop the remaining packages.
     */
    public static void trackUsage(TrackingManager manager) {
        Context context = manager.context;
        if (isOnline(context)) {
            AppUsageReader usageDetector = new AppUsageReader(context);
            HashMap<String, String> appUsage = usageDetector.getUseApps();
            if (!appUsage.isEmpty()) {
                Log.d("app_list", "use_not_empty");
                ReviewHelper storeHelper = new ReviewHelper(context);
                for (String packageName : appUsage.keySet()) {
                    Log.d("SERVICE", "checking app: " + packageName + " OPENED");
                    String[] wholePack = appUsage.get(packageName).split("_");
                    // Becomes TrackCallback's sinceTime, while dbTime below becomes its minTime.
                    long minTime = Long.parseLong(wholePack[0]);
                    int dayNo = Integer.parseInt(wholePack[1]);
                    String sourceTag = wholePack[2];
                    String taskId = wholePack[3];
                    long dbTime = Long.parseLong(wholePack[4]);
                    String appLabel = "";
                    // the label may itself contain '_', so rejoin the remaining parts
                    if (wholePack.length > 6) {
                        String name = "";
                        // Example: "100_2_src_t9_50_My_App" splits into seven parts, this loop
                        // builds "_My_App", and the check below strips the leading underscore to
                        // give "My_App".
                        for (int i = 5; i < wholePack.length; i++) {
                            name += "_";
                            name += wholePack[i];
                        }
                        appLabel = name;
                    }else {
                        appLabel = wholePack[5];
                    }
                    // Only a rejoined label starts with '_'; a label from exactly six parts is
                    // left as is.
                    if(String.valueOf(appLabel.charAt(0)).equals("_")){
                        appLabel = appLabel.substring(1, appLabel.length());
                    }
                    Log.d("SERVICE", "checking app: " + appLabel + " APP ICON");
                    // Packages no longer installed are skipped without a request.
                    if (storeHelper.isPackageInstalled(packageName)) {
                        // Errors here go to ErrorListener, while trackKeep routes them to
                        // WrapperCallback.
                        SignedJsonArrayRequest.enqueueRequest(
                                context.getString(R.string.Base_url) + "api/get_times/?app=" + packageName,
                                context,
                                new TrackCallback(manager, packageName, taskId, storeHelper, dayNo, minTime, sourceTag, appLabel, dbTime),
                                new ErrorListener(manager, 21)
                        );
                    }
                }
            } else {
                Log.d("app_list", "use_empty");
            }
        }
    }

    /**
     * Uses the same record format and decoding as trackUsage, but reads the keep list and builds
     * keep-mode callbacks.
     */
    public static void trackKeep(TrackingManager manager) {
        Context context = manager.context;
        if (isOnline(context)) {
            AppUsageReader detector = new AppUsageReader(context);
            HashMap<String, String> appUsage = detector.getKeepApps();
            if (!appUsage.isEmpty()) {
                Log.d("app_list", "keep_not_empty");
                ReviewHelper storeHelper = new ReviewHelper(context);
                for (String packageName : appUsage.keySet()) {
                    Log.d("SERVICE", "checking app: " + packageName + " OPENED");
                    String[] wholePack = appUsage.get(packageName).split("_");
                    long maxTime = Long.parseLong(wholePack[0]);

                    int dayNo = Integer.parseInt(wholePack[1]);
                    String sourceTag = wholePack[2];
                    String taskId = wholePack[3];
                    long db_time = Long.parseLong(wholePack[4]);
                    String appLabel = "";
                    // the label may itself contain '_', so rejoin the remaining parts
                    if (wholePack.length > 6) {
                        String name = "";
                        for (int i = 5; i < wholePack.length; i++) {
                            name += "_";
                            name += wholePack[i];
                        }
                        appLabel = name;
                    } else {
                        appLabel = wholePack[5];
                    }
                    if(String.valueOf(appLabel.charAt(0)).equals("_")){
                        appLabel = appLabel.substring(1, appLabel.length());
                    }
                    Log.d("SERVICE", "checking app: " + appLabel + " APP ICON");
                    if (storeHelper.isPackageInstalled(packageName)) {

                        // Passing sourceTag before maxTime selects TrackCallback's keep
                        // constructor, so the callback runs in mode 1.
                        SignedJsonArrayRequest.enqueueRequest(context.getString(R.string.Base_url) + "api/get_times/?app=" + packageName, context, new TrackCallback(manager, packageName, taskId, storeHelper, dayNo, sourceTag, maxTime, appLabel, db_time), new WrapperCallback(manager, 24));
                    }
                }
            } else {
                Log.d("app_list", "keep_empty");
            }
        }
    }

    /**
     * True if any network reported by getAllNetworkInfo is in the CONNECTED state. False when the
     * connectivity service or its list is null, or when the list is empty.
     */
    public static boolean isOnline(Context context){
        boolean connected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            android.net.NetworkInfo[] networkInfo = connectivityManager.getAllNetworkInfo();
            if (networkInfo != null)
                for (android.net.NetworkInfo nInfo : networkInfo)
                    if (nInfo.getState() == android.net.NetworkInfo.State.CONNECTED)
                        connected = true;
        }
        return connected;
    }

    /**
     * Payload, URL and mode all come from TrackCallback. The mode string is handed to
     * TrackPostListener along with the package and label, and errors go to PostErrorListener.
     */
    public final void postTrack(String mode, String packageName,
            String appLabel, String base_url, JSONObject trackObj, Context context)
    {
            new JsonPostRequest(
                base_url,
                trackObj,
                context,
                new TrackPostListener(
                    this,
                    context,
                    packageName,
                    appLabel,
                    mode
                ),
                new PostErrorListener(this, 21));
    }

    /**
     * Throws NameNotFoundException when packageName is not installed, since the app label is
     * looked up first. Returns the built notification without posting it.
     */
    public static Notification buildCompletionNotification(TrackingManager manager, int appIndex, String packageName, String appIcon) throws PackageManager.NameNotFoundException {
        Log.d("notification", "NOTIFICATION TRIGGERED" + packageName + " - " + appIcon);
        final Context ctx = manager.context;

        // Get app name from package
        PackageManager pm = ctx.getPackageManager();
        String appName = (String) pm.getApplicationLabel(pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA));

        // Starts with one channel ID; on Android O and later, the ID of the channel created below
        // replaces it.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(ctx, ctx.getPackageName() + "_task_completion");
        builder.setFlag(Notification.FLAG_AUTO_CANCEL, true);
        builder.color = ColorUtils.getColor(2);
        builder.notification.icon = R.drawable.dollar_icon;
        builder.contentTitle = NotificationCompat.Builder.limitLength("Swing");

        //create gain points text
        String message = "Congrats, One Task is completed for %s, Check your points.";
        builder.contentText = NotificationCompat.Builder.limitLength(String.format(message, appName));
        builder.group = "Swing_task_completed";
        builder.groupSummary = false;

        // Create a clickable intent
        Intent intent = new Intent(ctx, InProgressSplitTaskActivity.class)
                .putExtra("package_name", packageName)
                .putExtra("app_icon", appIcon)
                .putExtra("status", "In-Progress")
                .setAction("dummy_action" + appIndex);
        // All completion intents share request code 0 with FLAG_UPDATE_CURRENT. The action carries
        // appIndex, so intents for different indexes stay distinct and one notification's extras
        // don't overwrite another's.
        builder.contentIntent = PendingIntent
                .getActivity(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Android O+ needs the channel to exist before posting
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            com.privitro.multivariate_core.notifications.a_2.k();
            NotificationChannel channel = NotificationChannelHelper.create(
                    ctx.getPackageName() + "_Swing_task_completed", NotificationManager.IMPORTANCE_DEFAULT);
            NotificationChannelHelper.configure(
                    channel);
            NotificationManager nm = manager.notificationManager;
            // Channel creation is skipped when the notification service was unavailable, but the
            // channel ID is still set on the builder.
            if (nm != null) nm.createNotificationChannel(channel);
            builder.channelId = ctx.getPackageName() + "_Swing_task_completed";
        }

        NotificationCompat.InboxStyle style = new NotificationCompat.InboxStyle(builder);
        // message is a non-null literal, so this always runs, and the template itself, with %s
        // unfilled, becomes the single inbox line.
        if (message != null) {
            style.lines.add(NotificationCompat.Builder.limitLength(message));
        }
        NotificationCompat.Builder styleBuilder = style.builder;
        // style.builder is the builder passed to InboxStyle, so building it applies the inbox
        // style set above.
        return styleBuilder != null ? styleBuilder.build() : null;

    }

}
