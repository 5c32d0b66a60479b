/*
 * Shows one in-progress app task: the app icon, a list of subtasks, two action buttons and a
 * completion indicator. onCreate binds the views, reads the package name, icon URL and status from
 * the intent, and attaches both adapters. Each onResume switches to the loading view and posts a
 * HandlerAction to the main-thread handler, and onPause removes it. loadTaskDetail requests the
 * task detail for packageName and routes the reply to ResponseHandler or ErrorListener.
 * Swipe-to-refresh goes to a RequestCallback.
 */
package earn.reward.swing.update.Ui;

import callback.ErrorListener;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.reflect.ReviewHelper;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import e.ActivityContext;

import earn.reward.swing.R;

import java.util.ArrayList;

import app.request.ResponseHandler;
import app.request.SignedJsonArrayRequest;

import app.tasks2.SplitTaskAdapter;

import app.util.HandlerAction;

import models.ButtonItem;

import routing.RequestCallback;

import app.rewards.tasks.InProgressClickListener;

public class InProgressSplitTaskActivity extends ActivityContext {
    /**
     * A raw list handed to splitTaskAdapter in onCreate while it is still empty; nothing in this
     * class adds to it.
     */
    public final ArrayList tasks = new ArrayList<>();
    /**
     * Holds exactly the two fixed buttons added in onCreate, in order: Play Store first, then
     * launch.
     */
    public final ArrayList<ButtonItem> buttonItems = new ArrayList<>();
    public RecyclerView splitTaskRecycler;
    public RecyclerView buttonRecycler;
    public SplitTaskAdapter splitTaskAdapter;

    public ImageView backButton;

    /**
     * Only packageName, appIconUrl and taskStatus are assigned in this class; the rest stay null
     * unless other code sets them.
     */
    public String packageName, appIconUrl, taskStatus, taskId,targetStars,feedbackMin,appName,feedbackMax;

    public Boolean textReview;

    public PackageManager packageManager;

    public TextView tasksMadeText,percentageText;

    public CircularProgressIndicator progressIndicator;

    /**
     * The no-argument Handler binds to the current thread's Looper, which is the main thread
     * because it is created in onCreate.
     */
    public Handler handler;


    public RelativeLayout dataLayout;

    public RelativeLayout loadingLayout;

    public ReviewHelper installedAppsManager;



    public RelativeLayout launchAppLayout;
    public RelativeLayout uninstallThisAppLayout;
    public RelativeLayout uninstallButton;
    public RelativeLayout verifyShadow;

    public RelativeLayout clickToVerify;

    public ImageView appIconView;

    /**
     * Replaced on every onResume; onPause removes the most recently posted instance.
     */
    public HandlerAction refreshRunnable;

    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_progress_split_task);
        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        handler = new Handler();

        packageManager = getPackageManager();

        installedAppsManager = new ReviewHelper(getApplicationContext());



        splitTaskRecycler = (RecyclerView) findViewById(R.id.split_task_recycler_view);
        buttonRecycler = (RecyclerView) findViewById(R.id.button_recycler);

        launchAppLayout = (RelativeLayout) findViewById(R.id.launch_app);
        uninstallThisAppLayout = (RelativeLayout) findViewById(R.id.uninstall_this_app);

        uninstallButton = (RelativeLayout) findViewById(R.id.uninstall_btn);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_recyclerview);
         appIconView = (ImageView) findViewById(R.id.app_icon);
         percentageText = (TextView) findViewById(R.id.percentage_text);
         tasksMadeText = (TextView) findViewById(R.id.tasks_made);
         progressIndicator = (CircularProgressIndicator) findViewById(R.id.progress_indicator);
         verifyShadow = (RelativeLayout) findViewById(R.id.verify_shadow);
         clickToVerify = (RelativeLayout) findViewById(R.id.click_here_to_verify);
         dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
         loadingLayout = (RelativeLayout) findViewById(R.id.loading);
         backButton = (ImageView) findViewById(R.id.back);

        packageName = getIntent().getStringExtra("package_name");
        appIconUrl = getIntent().getStringExtra("app_icon");
        taskStatus =  getIntent().getStringExtra("status");

        Log.d("IN-progress_app_icon",appIconUrl);

            Glide.with(getApplicationContext())
                    .load(appIconUrl)
                    .into(appIconView);


        // The string "In-Progress" is passed to the adapter as its mode label.
        splitTaskAdapter = new SplitTaskAdapter(tasks, "In-Progress", InProgressSplitTaskActivity.this);
        splitTaskRecycler.setAdapter(splitTaskAdapter);

        ButtonItem buttonItem = new ButtonItem();
        buttonItem.label = "Open in PlayStore";
        buttonItems.add(buttonItem);

        ButtonItem buttonItem2 = new ButtonItem();
        buttonItem2.label = "Launch App";
        buttonItems.add(buttonItem2);

        // Unlike the task adapter, this one also receives packageName, so the buttons can target
        // that app.
        SplitTaskAdapter buttonAdapter = new SplitTaskAdapter(buttonItems, packageName,"In-Progress" ,InProgressSplitTaskActivity.this);
        buttonRecycler.setAdapter(buttonAdapter);

        // The match is exact and case-sensitive; any other status, such as "completed", shows
        // "Tasks made for you".
        if(taskStatus.equals("Completed")){
            tasksMadeText.setText("All tasks completed!");
        }else {
            tasksMadeText.setText("Tasks made for you");
        }

        // The listener index selects the action: 0 back, 1 uninstall, 2 verify.
        backButton.setOnClickListener(new InProgressClickListener(this, 0));
        uninstallButton.setOnClickListener(new InProgressClickListener(this, 1));
        clickToVerify.setOnClickListener(new InProgressClickListener(this, 2));

        swipeRefreshLayout.setOnRefreshListener(new RequestCallback(this, 20));

    }


    @Override
    public final void onPause() {
        // Stops a refresh that has not run yet while the screen is not visible; onResume posts a
        // fresh one.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    public final void onResume() {

        // Every resume resets to the loading state, so stale data and the uninstall prompt stay
        // hidden until the refresh completes.
        loadingLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        uninstallThisAppLayout.setVisibility(View.GONE);


        // Posting, rather than running it inline, defers the work until after onResume returns.
        refreshRunnable = new HandlerAction(this, 23);
        handler.post(refreshRunnable);
        super.onResume();
    }

    public final void loadTaskDetail(){
        // packageName is appended without URL encoding, so for a package "com.example.game" the
        // URL is the base plus "api/app/task-detail?app=com.example.game". Base_url has to end
        // with a slash.
        final String url = getString(R.string.Base_url) +"api/app/task-detail?app="+packageName;

        SignedJsonArrayRequest.enqueueRequest(url,this,new ResponseHandler((Object) this, 22),new ErrorListener(this, 22));

    }
}
