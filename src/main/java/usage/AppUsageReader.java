/*
 * Keeps pending "use" and "keep" tasks in two private preference files, each keyed by package
 * name. A package therefore holds at most one pending task of each kind, and saving again
 * overwrites the earlier one. The save methods pack the fields into one underscore-joined string,
 * the get methods return a fresh HashMap copy of every entry, and the check methods drop an entry
 * once it is verified. Writes go through apply(), which updates the in-memory preferences at once
 * and writes to disk later.
 */
package usage;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The use and keep tasks that the background tracker still has to verify, per package, kept in
 * preferences as "startTime_amount_unit_taskId_dbTime_label".
 */
public final class AppUsageReader {
    private final SharedPreferences useTasks;
    private final SharedPreferences keepTasks;

    public AppUsageReader(Context context) {
        useTasks = context.getSharedPreferences("swing_use_tasks", Context.MODE_PRIVATE);
        keepTasks = context.getSharedPreferences("swing_keep_tasks", Context.MODE_PRIVATE);
    }

    public HashMap<String, String> getUseApps() {
        return read(useTasks);
    }

    public HashMap<String, String> getKeepApps() {
        return read(keepTasks);
    }

    /** Drops the package's pending use task. */
    public void checkUseTask(String packageName) {
        useTasks.edit().remove(packageName).apply();
    }

    /** Drops the package's pending keep task. */
    public void checkKeepTask(String packageName) {
        keepTasks.edit().remove(packageName).apply();
    }

    public void saveUseTask(String packageName, String startTime, String dbTime, String amount, String unit, String taskId, String label) {
        useTasks.edit().putString(packageName, join(startTime, dbTime, amount, unit, taskId, label)).apply();
    }

    public void saveKeepTask(String packageName, String startTime, String dbTime, String amount, String unit, String taskId, String label) {
        keepTasks.edit().putString(packageName, join(startTime, dbTime, amount, unit, taskId, label)).apply();
    }

    private static String join(String startTime, String dbTime, String amount, String unit, String taskId, String label) {
        // The stored order differs from the parameter order: dbTime goes after taskId. For
        // example, start "100", db "200", amount "5", unit "min", taskId "7" and label "Maps" give
        // "100_5_min_7_200_Maps".
        return startTime + "_" + amount + "_" + unit + "_" + taskId + "_" + dbTime + "_" + label;
    }

    private static HashMap<String, String> read(SharedPreferences prefs) {
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf turns any stored value into text. The map is a new copy, so editing it
        // does not change the preferences.
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) map.put(e.getKey(), String.valueOf(e.getValue()));
        return map;
    }
}
