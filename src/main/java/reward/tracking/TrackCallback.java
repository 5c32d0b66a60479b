/*
 * Handles the server's time response for one installed package and decides whether to report a
 * "use" or a "keep" event for its task. TrackingManager builds one callback per package, and the
 * constructor chosen fixes mode: 1 for keep, 0 for use. onResponse hands the JSON array to
 * handleTimes, which reads the server's two timestamps and compares them with the package's first
 * install time. It then asks ReviewHelper whether the task condition holds and, if so, posts
 * through TrackingManager.postTrack. A failure anywhere in that path is printed and nothing is
 * posted.
 */
package reward.tracking;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.reflect.ReviewHelper;

import earn.reward.swing.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ResponseListener;

public final class TrackCallback implements ResponseListener
{

    /**
     * Set by the constructor and never changed afterwards; handleTimes branches on it.
     */
    public final int mode;
    // keep constructor
    public TrackCallback(TrackingManager manager, String packageName,
                         String taskId, ReviewHelper prefs, int dayNo,
                         String key, long time, String appName, long dbTime) {
        // TrackingManager.trackKeep reaches this overload by passing the source tag before the
        // long time; time becomes sinceTime and dbTime becomes minTime.
        this.manager = manager;
        this.packageName = packageName;
        this.taskId = taskId;
        this.store = prefs;
        this.index = dayNo;
        this.sourceTag = key;
        this.sinceTime = time;
        this.appLabel = appName;
        this.minTime = dbTime;
        this.mode = 1; // keep
    }

    public final TrackingManager manager;
    public final String packageName;
    public final String taskId;
    public final ReviewHelper store;
    public final int index;
    /**
     * Stored time from the tracked-app record. Use mode passes it to isUsageSufficient, and keep
     * mode passes it as the first time to isKeepTask.
     */
    public final long sinceTime;
    public final String sourceTag;
    public final String appLabel;
    /**
     * An install time must be strictly greater than this before the ten-minute window is tried.
     */
    public final long minTime;

    // track (use) constructor
    public TrackCallback(TrackingManager manager, String packageName,
                         String taskId, ReviewHelper storeHelper,
                         int index, long maxTime, String source,
                         String label, long minTime) {
        // TrackingManager.trackUsage reaches this overload by passing the long before the source
        // tag, and that parameter order is what selects mode 0.
        this.manager     = manager;
        this.packageName = packageName;
        this.taskId      = taskId;
        this.store     = storeHelper;
        this.index       = index;
        this.sinceTime        = maxTime;
        this.sourceTag   = source;
        this.appLabel    = label;
        this.minTime   = minTime;
        this.mode = 0; // use tracking
    }


    /**
     * Throws nothing. Bad numbers, an empty array, a missing key or a package that is no longer
     * installed are all caught by the outer try and end without posting.
     */
    public final void handleTimes(JSONArray servers)
    {

        if (mode == 0){ // track use
            long androidTs, sinceTime;
            try {
                // Only the first element of the array is read; both timestamps arrive as strings
                // and are parsed as longs.
                androidTs  = Long.parseLong(servers.getJSONObject(0).getString("android_timestamp"));
                // This local shadows the field of the same name; this.sinceTime below refers to
                // the field.
                sinceTime = Long.parseLong(servers.getJSONObject(0).getString("server_timestamp"));

                PackageInfo pi = manager.packageManager.getPackageInfo(packageName, 0);
                long installTime = pi.firstInstallTime;
                final JSONObject trackObj = new JSONObject();
                try {
                    trackObj.put("task_id",           taskId);
                    // The payload reports the device's own install time, not the server-supplied
                    // timestamp.
                    trackObj.put("android_timestamp", installTime);
                } catch (JSONException e) { e.printStackTrace(); }


                Context context  = manager.context;
                ReviewHelper storeHelper = store;

                // When the server's android timestamp equals the install time exactly, the stored
                // sinceTime is used for the check instead of the install time.
                if (installTime == androidTs) {
                    if (storeHelper.isUsageSufficient(index, packageName, this.sinceTime, sourceTag)){

                        manager.postTrack("use",
                                packageName,
                                appLabel,
                                context.getString(R.string.Base_url) + "api/use-track/",
                                trackObj,
                                manager.context
                        );
                    }

                } else if (installTime > minTime) {
                    // installed no later than 10 minutes after the server timestamp
                    if (installTime <= (sinceTime + 10*60*1000)) {
                        // Example: with a server timestamp of 1,000,000 ms, an install at
                        // 1,500,000 falls within 1,000,000 + 600,000, so the check runs with
                        // installTime as the start. An install at 1,700,000 posts nothing.
                        if (storeHelper.isUsageSufficient(index, packageName, installTime, sourceTag)){
                            manager.postTrack("use",
                                    packageName,
                                    appLabel,
                                    context.getString(R.string.Base_url) + "api/use-track/",
                                    trackObj,
                                    manager.context
                            );
                        }
                    }
                }

            } catch (Exception e) { e.printStackTrace(); }

        }

        else{ // track keep
            long  androidTs, sinceTime;
            try {
                androidTs  = Long.parseLong(servers.getJSONObject(0).getString("android_timestamp"));
                sinceTime = Long.parseLong(servers.getJSONObject(0).getString("server_timestamp"));


                PackageInfo pi = manager.packageManager.getPackageInfo(packageName, 0);
                long installTime = pi.firstInstallTime;
                final JSONObject trackObj = new JSONObject();
                try {
                    trackObj.put("task_id", taskId);
                    trackObj.put("android_timestamp", installTime);
                } catch (JSONException e) { e.printStackTrace(); }


                Context context = manager.context;
                ReviewHelper storeHelper = store;

                if (installTime == androidTs) {
                    // Keep mode passes both the stored time and the server timestamp to
                    // isKeepTask, whereas use mode passes only one time.
                    if (storeHelper.isKeepTask(index, this.sinceTime, sinceTime, sourceTag, packageName)){
                        manager.postTrack("keep", packageName, appLabel,
                                context.getString(R.string.Base_url) + "api/keep-track/", trackObj,
                                manager.context);
                    }
                }
                 else if (installTime > minTime) {
                    // installed no later than 10 minutes after the server timestamp
                    if (installTime <= (sinceTime + 10*60*1000)) {
                        if (storeHelper.isKeepTask(index, installTime, sinceTime, sourceTag, packageName)){
                            manager.postTrack("keep", packageName, appLabel,
                                    context.getString(R.string.Base_url) + "api/keep-track/", trackObj,
                                    manager.context);
                        }
                    }
                }

            } catch (Exception e) { e.printStackTrace(); }
        }
    }



    @Override
    public final void onResponse(Object obj) {
        // Both branches call handleTimes, which itself branches on mode. The cast sits outside
        // handleTimes' try, so a response that is not a JSONArray throws here.
        switch (mode) {

            default:
                // track keep
                handleTimes((JSONArray) obj);
                break;
            case 0:
                // track use
                handleTimes((JSONArray) obj);
                break;
        }
    }
}
