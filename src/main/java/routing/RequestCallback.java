/*
 * Routes three kinds of callback (swipe-to-refresh, network response, network error) through one
 * object, where the int mode fixed at construction picks the branch and decides what type target
 * is cast to. Mode 20 handles a refresh, modes 19, 22, 24, 25 and 26 handle a response, and modes
 * 21, 23 and 28 handle an error. Any callback whose switch has no case for the mode does nothing.
 * The target therefore has to be of the type its mode's branch expects, or the cast throws
 * ClassCastException when the callback fires. showAppDetail is static, so it can also be called
 * without a callback instance.
 */
package routing;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.TimeUnit;

import com.google.firebase.auth.PhoneAuthProvider;

import app.rewards.tasks.BanCheckListener;
import app.rewards.tasks.ConfigRetryDialogClickListener;
import app.rewards.tasks.SubmitReviewClickListener;
import app.rewards.tasks.VerifyNumberClickListener;
import app.tasks2.SplitTaskAdapter;
import earn.reward.swing.update.Ui.HomePage;
import earn.reward.swing.update.Ui.InProgressSplitTaskActivity;
import earn.reward.swing.update.Ui.ReviewVerification;
import earn.reward.swing.update.Ui.SignIn;
import earn.reward.swing.update.Ui.Splash_activity;
import earn.reward.swing.update.Ui.ToDoSplitTaskActivity;
import earn.reward.swing.update.Ui.VerifyPayTmWalletActivity;
import models.AppInfo;

/** The app's merged request/refresh callback: target is the caller, mode picks the behaviour. */
public final class RequestCallback implements SwipeRefreshLayout.OnRefreshListener, network.ResponseListener, network.ErrorListener {
    public final Object target;
    /**
     * Selects the branch in all three callbacks. Because each callback switches on the same value,
     * a mode 20 instance ignores responses and errors, and a mode 22 instance ignores refreshes.
     */
    public final int mode;

    public RequestCallback(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void onRefresh() {
        switch (mode) {
            // Shows the spinner and starts the reload. The spinner is then hidden 1.5 seconds
            // later on a timer, whether or not loadTaskDetail has finished by then.
            case 20:
                InProgressSplitTaskActivity activity = (InProgressSplitTaskActivity) target;
                activity.swipeRefreshLayout.setRefreshing(true);
                activity.loadTaskDetail();
                // new Handler() with no argument binds to the calling thread's Looper, so the hide
                // runs back on that same thread.
                new Handler().postDelayed(() -> activity.swipeRefreshLayout.setRefreshing(false), 1500L);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(Object response) {
        switch (mode) {
            case 19:
                // the POST's answer goes to the JsonPostRequest's own listener
                ((app.net.JsonPostRequest) target).responseListener.onResponse(response);
                return;
            // Any successful answer counts as verified, since the response is only logged. The
            // screen is filled to 100% and the animation shown, then two seconds later HomePage
            // opens and this screen finishes.
            case 22:
                Log.d("review_response", response + "");
                ReviewVerification verification = (ReviewVerification) target;
                verification.percentageText.setText("100%");
                verification.progressIndicator.setProgressCompat(100, true);
                verification.completedText.setText("Review verified, task completed");
                verification.verifyAnimation.setVisibility(View.VISIBLE);
                new Handler().postDelayed(() -> {
                    Intent intent = new Intent(verification, HomePage.class);
                    // CLEAR_TOP pops any activities above an existing HomePage, and finish() below
                    // removes this screen, so Back does not return to the verification.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    verification.startActivity(intent);
                    verification.finish();
                }, 2000L);
                return;
            case 25:
                showAppDetail((ToDoSplitTaskActivity) target, (JSONArray) response);
                return;
            // The target is a ConfigRetryDialogClickListener. Its host is another RequestCallback
            // whose target is the Splash_activity. Opens the "site" string of the array's first
            // object as a VIEW intent.
            case 24:
                try {
                    Splash_activity splash = (Splash_activity) ((ConfigRetryDialogClickListener) target).host.target;
                    splash.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(((JSONArray) response).getJSONObject(0).getString("site"))));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 26: {
                // the number is free: Firebase sends the code; otpHelper takes the outcome
                VerifyPayTmWalletActivity wallet = ((VerifyNumberClickListener) target).activity;
                // The stored number has no country code, so "+91" is prepended. The wait is 60
                // seconds, the activity is bound to the request, and the outcome callbacks go to
                // otpHelper.
                PhoneAuthProvider.getInstance().verifyPhoneNumber("+91" + wallet.pendingNumber, 60L, TimeUnit.SECONDS, wallet, wallet.otpHelper);
                return;
            }
            default:
                return;
        }
    }

    // Fills the to-do screen from app-detail: [0] {app{...}, details[] {completed, completed_time, id, subtask{...}}, percent_completed}
    public static void showAppDetail(ToDoSplitTaskActivity activity, JSONArray array) {
        Log.d("APP_DETAIL", array + "");
        // Cleared first so a refresh replaces the list instead of appending to it. If the
        // top-level keys are missing, the list is left empty.
        activity.items.clear();
        try {
            JSONObject detail = array.getJSONObject(0);
            JSONObject app = detail.getJSONObject("app");
            JSONArray details = detail.getJSONArray("details");
            for (int i = 0; i < details.length(); i++) {
                try {
                    JSONObject entry = details.getJSONObject(i);
                    JSONObject subtask = entry.getJSONObject("subtask");
                    AppInfo appInfo = new AppInfo();
                    appInfo.type = subtask.getString("task_item");
                    appInfo.description = subtask.getString("text");
                    appInfo.amount = subtask.getString("time");
                    appInfo.unit = subtask.getString("unit");
                    // Entry-level fields come from the detail entry. Everything below comes from
                    // the shared "app" object, so every item carries the same app name, icon,
                    // text_review flag and package id.
                    appInfo.completed = entry.getBoolean("completed");
                    appInfo.timestamp = entry.getString("completed_time");
                    appInfo.taskId = entry.getString("id");
                    appInfo.label = app.getString("app_name");
                    appInfo.appIcon = app.getString("app_icon");
                    appInfo.textReview = app.getBoolean("text_review");
                    appInfo.packageName = app.getString("package_id");
                    activity.items.add(appInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // getString also accepts a JSON number. Both 40 and "40" give the text "40 %" and a
            // progress of 40.
            int percent = Integer.parseInt(detail.getString("percent_completed"));
            activity.percentageText.setText(percent + " %");
            activity.progressIndicator.setProgressCompat(percent, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Outside the try, so the loading layout is hidden and refreshing stopped even when
        // parsing failed.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.dataLayout.setVisibility(View.VISIBLE);
        activity.refreshLayout.setRefreshing(false);
        // Notified last, after items is fully rebuilt, so the adapter redraws from the final list.
        activity.taskAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onErrorResponse(network.RequestError error) {
        switch (mode) {
            // The review check failed. Restoring the confirm button and its shadow and hiding the
            // verifying icon lets the user try again.
            case 21:
                Log.e("reviewcheck_error", error + "");
                SubmitReviewClickListener listener = (SubmitReviewClickListener) target;
                listener.review.confirmButton.setVisibility(View.VISIBLE);
                listener.review.confirmShadow.setVisibility(View.VISIBLE);
                listener.review.verifyingIcon.setVisibility(View.GONE);
                return;
            case 23:
                // the device registration failed: the ban/version check still runs
                Log.e("error_userpost", error + "");
                new BanCheckListener((SignIn) target).onResponse(null);
                return;
            // Only logs, together with the adapter's header. The adapter's state is not changed.
            case 28:
                Log.e("keep_task", error + " failed " + ((SplitTaskAdapter) target).header);
                return;
            default:
                return;
        }
    }
}
