/*
 * Handles the get_times reply for one keep or use task from SplitTaskAdapter, with mode 0 meaning
 * keep and any other mode meaning use. It compares the server's android_timestamp with the app's
 * firstInstallTime and saves the task through AppUsageReader. It then asks the adapter's
 * ReviewHelper whether the kept time or usage is enough, and if so posts task_id and the install
 * time via postRequest. position ties the check to the chain: the first task counts from install,
 * while a later one counts from the previous task's timestamp and only once that task is
 * completed. Failures are printed and end the handling without a report.
 */
package app.tasks2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import earn.reward.swing.R;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.ResponseListener;
import models.AppInfo;
import usage.AppUsageReader;

public final class TrackCallback implements ResponseListener {
    public final AppInfo task;
    public final int mode;
    public final SplitTaskAdapter adapter;
    /**
     * Index into adapter.tasks, where position - 1 is read as the preceding task, so it must match
     * the list order at bind time.
     */
    public final int position;

    public TrackCallback(SplitTaskAdapter splitTaskAdapter, AppInfo appInfo, int position, int mode) {
        this.mode = mode;
        this.adapter = splitTaskAdapter;
        this.task = appInfo;
        this.position = position;
    }

    public final void handleTimesResponse(JSONArray jSONArray) {
        int i = mode;
        AppInfo appInfo1 = task;
        SplitTaskAdapter splitTaskAdapter = adapter;
        switch (i) {
            case 0:
                Log.e("eep_task", jSONArray.toString() + " correct");
                try {
                    // Both values come from [0] as strings. A missing key, a non-number, or
                    // getPackageInfo's NameNotFoundException for an absent package ends in the
                    // outer catch.
                    long parseLong = Long.parseLong(jSONArray.getJSONObject(0).getString("android_timestamp"));
                    long parseLong1 = Long.parseLong(jSONArray.getJSONObject(0).getString("server_timestamp"));
                    long firstInstallTime = ((PackageManager) splitTaskAdapter.packageManager).getPackageInfo(appInfo1.packageName, 0).firstInstallTime;
                    // The report body holds task_id and the device's install time, not the
                    // server's values.
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("task_id", appInfo1.taskId);
                        jSONObject.put("android_timestamp", firstInstallTime);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    Context context = splitTaskAdapter.context;
                    List list = splitTaskAdapter.tasks;
                    try {
                        // The first task has no previous one: it counts from the install.
                        long since = position == 0 ? firstInstallTime : SplitTaskAdapter.toMillis(((AppInfo) list.get(position - 1)).timestamp);
                        // Equal values mean the server already holds this install time. The task
                        // is saved with since as both start values, and checked from install
                        // (first task) or from since (later task).
                        if (firstInstallTime == parseLong) {
                            Log.d("notification", "package_added");
                            AppUsageReader appUsageReader = new AppUsageReader(context);
                            appUsageReader.checkKeepTask(appInfo1.packageName);
                            appUsageReader.saveKeepTask(appInfo1.packageName, "" + since, "" + since, appInfo1.amount, appInfo1.unit, appInfo1.taskId, appInfo1.label);
                            // Posts only when the task is unfinished and either it is first and
                            // isKeepTask passes from install, or the previous task is completed
                            // and isKeepTask passes from since. Otherwise it returns.
                            if (appInfo1.completed || position != 0 || !splitTaskAdapter.tracker.isKeepTask(Integer.parseInt(appInfo1.amount), firstInstallTime, parseLong1, appInfo1.unit, appInfo1.packageName)) {
                                if (appInfo1.completed || position == 0 || !((AppInfo) list.get(position - 1)).completed || !splitTaskAdapter.tracker.isKeepTask(Integer.parseInt(appInfo1.amount), since, parseLong1, appInfo1.unit, appInfo1.packageName)) {
                                    return;
                                }
                            }
                            Log.e("KEEP", "true");
                            splitTaskAdapter.postRequest(context.getString(R.string.Base_url) + "api/keep-track/", jSONObject);
                            return;
                        } else if ((position != 0 && firstInstallTime <= since) || firstInstallTime > parseLong1 + 600000) {
                            return;
                        } else {
                            Log.d("notification", "package_added");
                            AppUsageReader appUsageReader2 = new AppUsageReader(context);
                            appUsageReader2.checkKeepTask(appInfo1.packageName);
                            // Here since and the install time are saved as separate values, and
                            // both checks below start from the install time.
                            appUsageReader2.saveKeepTask(appInfo1.packageName, "" + since, "" + firstInstallTime, appInfo1.amount, appInfo1.unit, appInfo1.taskId, appInfo1.label);
                            if ((appInfo1.completed || position != 0 || !splitTaskAdapter.tracker.isKeepTask(Integer.parseInt(appInfo1.amount), firstInstallTime, parseLong1, appInfo1.unit, appInfo1.packageName)) && (appInfo1.completed || position == 0 || !((AppInfo) list.get(position - 1)).completed || !splitTaskAdapter.tracker.isKeepTask(Integer.parseInt(appInfo1.amount), firstInstallTime, parseLong1, appInfo1.unit, appInfo1.packageName))) {
                                return;
                            }
                            Log.e("KEEP", "true");
                            splitTaskAdapter.postRequest(context.getString(R.string.Base_url) + "api/keep-track/", jSONObject);
                            return;
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                    return;
                }
            default:
                // The use branch follows the keep flow, with checkUseTask, saveUseTask,
                // isUsageSufficient and the use-track endpoint in its place.
                try {
                    long parseLong3 = Long.parseLong(jSONArray.getJSONObject(0).getString("android_timestamp"));
                    long parseLong4 = Long.parseLong(jSONArray.getJSONObject(0).getString("server_timestamp"));
                    long firstInstallTime2 = ((PackageManager) splitTaskAdapter.packageManager).getPackageInfo(appInfo1.packageName, 0).firstInstallTime;
                    JSONObject jSONObject2 = new JSONObject();
                    try {
                        jSONObject2.put("task_id", appInfo1.taskId);
                        jSONObject2.put("android_timestamp", firstInstallTime2);
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                    }
                    Context context2 = splitTaskAdapter.context;
                    List list2 = splitTaskAdapter.tasks;
                    try {
                        long since2 = position == 0 ? firstInstallTime2 : SplitTaskAdapter.toMillis(((AppInfo) list2.get(position - 1)).timestamp);
                        if (firstInstallTime2 == parseLong3) {
                            Log.d("notification", "package_added");
                            AppUsageReader appUsageReader3 = new AppUsageReader(context2);
                            appUsageReader3.checkUseTask(appInfo1.packageName);
                            appUsageReader3.saveUseTask(appInfo1.packageName, "" + since2, "" + since2, appInfo1.amount, appInfo1.unit, appInfo1.taskId, appInfo1.label);
                            // isUsageSufficient takes its start time third: the install time for
                            // the first task, since for a later one.
                            if ((appInfo1.completed || position != 0 || !splitTaskAdapter.tracker.isUsageSufficient(Integer.parseInt(appInfo1.amount), appInfo1.packageName, firstInstallTime2, appInfo1.unit)) && (appInfo1.completed || position == 0 || !((AppInfo) list2.get(position - 1)).completed || !splitTaskAdapter.tracker.isUsageSufficient(Integer.parseInt(appInfo1.amount), appInfo1.packageName, since2, appInfo1.unit))) {
                                return;
                            }
                            Log.e("USE", "true");
                            splitTaskAdapter.postRequest(context2.getString(R.string.Base_url) + "api/use-track/", jSONObject2);
                            return;
                        } else if ((position != 0 && firstInstallTime2 <= since2) || firstInstallTime2 > parseLong4 + 600000) {
                            return;
                        } else {
                            Log.d("notification", "package_added");
                            AppUsageReader appUsageReader4 = new AppUsageReader(context2);
                            appUsageReader4.checkUseTask(appInfo1.packageName);
                            appUsageReader4.saveUseTask(appInfo1.packageName, "" + since2, "" + firstInstallTime2, appInfo1.amount, appInfo1.unit, appInfo1.taskId, appInfo1.label);
                            // Unlike the matched-timestamp case, both checks here start from the
                            // install time.
                            if ((appInfo1.completed || position != 0 || !splitTaskAdapter.tracker.isUsageSufficient(Integer.parseInt(appInfo1.amount), appInfo1.packageName, firstInstallTime2, appInfo1.unit)) && (appInfo1.completed || position == 0 || !((AppInfo) list2.get(position - 1)).completed || !splitTaskAdapter.tracker.isUsageSufficient(Integer.parseInt(appInfo1.amount), appInfo1.packageName, firstInstallTime2, appInfo1.unit))) {
                                return;
                            }
                            Log.e("USE", "true");
                            splitTaskAdapter.postRequest(context2.getString(R.string.Base_url) + "api/use-track/", jSONObject2);
                            return;
                        }
                    } catch (Exception e5) {
                        e5.printStackTrace();
                        return;
                    }
                } catch (Exception e6) {
                    e6.printStackTrace();
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (mode) {
            case 0:
                handleTimesResponse((JSONArray) obj);
                break;
            default:
                handleTimesResponse((JSONArray) obj);
                break;
        }
    }
}
