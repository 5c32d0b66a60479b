/*
 * Shows a chain of tasks in a RecyclerView in one of two modes, chosen by the constructor: mode 0
 * binds ButtonItem titles with click listeners, and mode 1 binds AppInfo tasks. In mode 1, each
 * bind also checks progress. For an unfinished, installed and unlocked use or keep task, it
 * fetches get_times and hands the reply to a TrackCallback, which may report completion through
 * postRequest. An install task instead fetches get_times with a ReviewHelper callback. Otherwise a
 * local AppUsageReader check runs for use and keep tasks. toMillis parses the ISO-8601 timestamps
 * that TrackCallback uses to date the previous task.
 */
package app.tasks2;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import earn.reward.swing.R;

import java.time.OffsetDateTime;
import java.util.Date;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.reflect.ReviewHelper;
import app.request.SignedJsonArrayRequest;
import app.rewards.tasks.ApiResponseHandler;
import app.tasks.WrapperCallback;
import models.AppInfo;
import models.ButtonItem;
import routing.RequestCallback;
import app.net.JsonPostRequest;
import usage.AppUsageReader;

public final class SplitTaskAdapter extends RecyclerView.Adapter {
    /**
     * Set by the mode 1 constructor. In mode 0 it is created anew each time onCreateViewHolder
     * runs, and binding uses it for installed-package checks.
     */
    public ReviewHelper tracker;
    /**
     * ButtonItem entries in mode 0 and AppInfo entries in mode 1. Order matters, because each
     * task's lock state and start time depend on the entry before it.
     */
    public final List tasks;
    public final Context context;
    /**
     * Holds the PackageManager in mode 1 but the status string in mode 0. TrackCallback casts it
     * to PackageManager, which holds for the callbacks this adapter creates, since they come only
     * from mode 1 binding.
     */
    public final Object packageManager;
    public final String header;
    public final int mode;

    public SplitTaskAdapter(ArrayList arrayList, String status, Context context2) {
        this.mode = 1;
        this.tasks = arrayList;
        this.context = context2;
        this.tracker = new ReviewHelper(context2);
        this.packageManager = context2.getPackageManager();
        this.header = status;
    }

    /**
     * Mind the parameter order: packageName goes into header and status goes into packageManager.
     * tracker stays unset until a view holder is created.
     */
    public SplitTaskAdapter(ArrayList arrayList, String packageName, String status, Context context2) {
        this.mode = 0;
        this.tasks = arrayList;
        this.context = context2;
        this.header = packageName;
        this.packageManager = status;
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return this.tasks.size();
            default:
                return this.tasks.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView) {
        switch (mode) {
            case 0:
                View inflate = LayoutInflater.from(this.context).inflate(R.layout.split_activities_item, recyclerView, false);
                this.tracker = new ReviewHelper(this.context);
                return new TitleViewHolder(inflate);
            default:
                return new TaskViewHolder(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.split_tasks_item_layout, recyclerView, false));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (mode) {
            case 0:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                ButtonItem titleItem = (ButtonItem) this.tasks.get(i);
                String str = titleItem.label;
                titleViewHolder.title.setText(str);
                // Kind 3 of ButtonClickListener gets this row's ButtonItem, so the click acts on
                // that item.
                titleViewHolder.itemView.setOnClickListener(new ButtonClickListener(3, this, titleItem));
                return;
            default:
                TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
                AppInfo appInfo = (AppInfo) this.tasks.get(i);
                // type is compared case-insensitively. REVIEW only sets text here and has no
                // progress check below.
                if (appInfo.type.toUpperCase().equals("INSTALL")) {
                    taskViewHolder.headingText.setText("Install");
                    taskViewHolder.descriptionText.setText("Install this app from playstore");
                } else if (appInfo.type.toUpperCase().equals("KEEP")) {
                    // For KEEP, amount counts days, so amount "2" shows "48 hours". A non-numeric
                    // amount throws NumberFormatException out of the bind.
                    taskViewHolder.headingText.setText((Integer.parseInt(appInfo.amount) * 24) + String.format(" hours", new Object[0]));
                    taskViewHolder.descriptionText.setText(appInfo.description);
                } else if (appInfo.type.toUpperCase().equals("USE")) {
                    // For USE, the amount and the lower-cased unit are joined with a space, so
                    // "15" and "MIN" give "15 min".
                    taskViewHolder.headingText.setText(appInfo.amount + String.format(" ", new Object[0]) + appInfo.unit.toLowerCase());
                    taskViewHolder.descriptionText.setText(appInfo.description);
                } else if (appInfo.type.toUpperCase().equals("REVIEW")) {
                    taskViewHolder.headingText.setText("Feedback");
                    taskViewHolder.descriptionText.setText("Rate app, logo & name");
                }
                String lowerCase = appInfo.type.toLowerCase();
                // 65535 means no match. The hashCode switch narrows the choice and equals confirms
                // it, so "review" or an unknown type reaches no case below.
                char c = 65535;
                switch (lowerCase.hashCode()) {
                    case 116103:
                        if (lowerCase.equals("use")) {
                            c = 0;
                            break;
                        }
                        break;
                    case 3287941:
                        if (lowerCase.equals("keep")) {
                            c = 1;
                            break;
                        }
                        break;
                    case 1957569947:
                        if (lowerCase.equals("install")) {
                            c = 2;
                            break;
                        }
                        break;
                }
                switch (c) {
                    case 0:
                        // The test is negated. The local AppUsageReader check runs unless the task
                        // is unfinished, its app is installed and it is unlocked (first, or the
                        // previous task is completed). In that case the server times are fetched
                        // instead.
                        if ((appInfo.completed || i != 0 || !this.tracker.isPackageInstalled(appInfo.packageName)) && ((appInfo.completed ||
                                i == 0 || !((AppInfo) this.tasks.get(i - 1)).completed || !this.tracker.isPackageInstalled(appInfo.packageName)))) {
                            new AppUsageReader(this.context).checkUseTask(appInfo.packageName);
                        } else {
                            Log.e("USE", "true");
                            // TrackCallback mode 1 takes the use branch. Position i is passed so
                            // the callback can read the previous task's timestamp.
                            SignedJsonArrayRequest.enqueueRequest(this.context.getString(R.string.Base_url) + "api/get_times/?app=" + appInfo.packageName, this.context, new TrackCallback(this, appInfo, i, 1), new ApiCallback(this, 0));
                        }
                        break;
                    case 1:
                        if ((appInfo.completed || i != 0 || !this.tracker.isPackageInstalled(appInfo.packageName)) && ((appInfo.completed ||
                                i == 0 || !((AppInfo) this.tasks.get(i - 1)).completed || !this.tracker.isPackageInstalled(appInfo.packageName)))) {
                            new AppUsageReader(this.context).checkKeepTask(appInfo.packageName);
                        } else {
                            // TrackCallback mode 0 takes the keep branch of handleTimesResponse.
                            SignedJsonArrayRequest.enqueueRequest(this.context.getString(R.string.Base_url) + "api/get_times/?app=" + appInfo.packageName, this.context, new TrackCallback(this, appInfo, i, 0), new RequestCallback(this, 28));
                        }
                        break;
                    case 2:
                        // Install tasks have no local fallback, so nothing happens unless the task
                        // is unfinished, installed and unlocked.
                        if ((appInfo.completed || i != 0 || !this.tracker.isPackageInstalled(appInfo.packageName)) && (appInfo.completed ||
                                i == 0 || !((AppInfo) this.tasks.get(i - 1)).completed || !this.tracker.isPackageInstalled(appInfo.packageName))) {
                            break;
                        } else {
                            Log.e("INSTALL_TASK_ID", "true " + appInfo.taskId);
                            try {
                                // Three listed package names skip the installer check, and any
                                // other app must report com.android.vending as its installer.
                                // getInstallerPackageName returns null when no installer is
                                // recorded, and equals on that null throws the
                                // NullPointerException caught below.
                                if (appInfo.packageName.equals("earn.reward.swing") || appInfo.packageName.equals("reward.earn.talktime.sixer") || appInfo.packageName.equals("com.stump") || this.context.getPackageManager().getInstallerPackageName(appInfo.packageName).equals("com.android.vending")) {
                                    // ReviewHelper kind 3 receives the task and handles the
                                    // get_times reply.
                                    SignedJsonArrayRequest.enqueueRequest(this.context.getString(R.string.Base_url) + "api/get_times/", this.context, new ReviewHelper(3, this, appInfo), new WrapperCallback(this, 27));
                                    break;
                                } else {
                                    Toast.makeText(this.context, "Please install the app from Play Store", Toast.LENGTH_SHORT).show();
                                    break;
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                                Log.e("Handler service", "Null Pointer Exception ");
                                break;
                            }
                        }
                }
                if (appInfo.completed) {
                    taskViewHolder.statusLayout.setVisibility(View.VISIBLE);
                    taskViewHolder.doneIcon.setVisibility(View.VISIBLE);
                    taskViewHolder.pendingIcon.setVisibility(View.INVISIBLE);
                    taskViewHolder.statusText.setText("Done");
                } else {
                    taskViewHolder.statusLayout.setVisibility(View.VISIBLE);
                    taskViewHolder.doneIcon.setVisibility(View.INVISIBLE);
                    taskViewHolder.pendingIcon.setVisibility(View.VISIBLE);
                    taskViewHolder.statusText.setText("Incomplete");
                }
                // A task stays locked until the previous one is completed
                if (i == 0 || ((AppInfo) this.tasks.get(i - 1)).completed) {
                    taskViewHolder.detailsLayout.setVisibility(View.VISIBLE);
                    taskViewHolder.statusLayout.setVisibility(View.VISIBLE);
                    taskViewHolder.lockIcon.setVisibility(View.GONE);
                    return;
                }
                // This runs after the status block, so a locked row hides statusLayout even though
                // it was made visible just above.
                taskViewHolder.detailsLayout.setVisibility(View.GONE);
                taskViewHolder.statusLayout.setVisibility(View.GONE);
                taskViewHolder.lockIcon.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * Parses an ISO-8601 date-time with an offset, such as one ending in Z or +05:30, into epoch
     * milliseconds. Input without an offset throws DateTimeParseException.
     */
    public static long toMillis(String str) {
        return Date.from(OffsetDateTime.parse(str).toInstant()).getTime();
    }

    /**
     * Builds a JsonPostRequest from the URL and JSON body, with the listener pair chosen by mode.
     * No reference to the request is kept.
     */
    public final void postRequest(String str, JSONObject jSONObject) {
        switch (mode) {
            case 0:
                new JsonPostRequest(str, jSONObject, context, new TrackResponseListener(this, 29), new ApiResponseHandler(this, 2));
                return;
            default:
                new JsonPostRequest(str, jSONObject, context, new ApiErrorCallback(this, 0), new ApiResponseHandler(this, 3));
                return;
        }
    }
}
