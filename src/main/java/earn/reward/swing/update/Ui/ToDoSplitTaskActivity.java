/*
 * Shows the split tasks for one app, named by the "package_name" intent extra, with its icon from
 * the "app_icon" extra. Two lists use SplitTaskAdapter: the task list over items, and a button
 * list over two fixed ButtonItems ("Open in PlayStore", "Launch App"). loadAppDetail requests the
 * app's details from the server and shows the loading layout in place of the data layout. It
 * passes RequestCallback (mode 25) and ResponseHandler (mode 27) to handle the reply. onResume and
 * swipe-to-refresh both call it, so the data is reloaded on every return to the screen and on
 * every pull.
 */
package earn.reward.swing.update.Ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import e.ActivityContext;

import earn.reward.swing.R;

import java.util.ArrayList;

import app.request.ResponseHandler;
import app.request.SignedJsonArrayRequest;

import app.tasks2.SplitTaskAdapter;

import models.ButtonItem;

import routing.RequestCallback;

public class ToDoSplitTaskActivity extends ActivityContext {

    public RecyclerView splitTaskRecycler;
    public RecyclerView buttonRecycler;

    public String packageName;
    public String appIconUrl;

    public ImageView appIcon;
    public ImageView backButton;

    public TextView percentageText;
    public SwipeRefreshLayout refreshLayout;

    public CircularProgressIndicator progressIndicator;

    public SplitTaskAdapter taskAdapter;

    /**
     * Holds the two fixed entries added once in doBinding; final, so the list itself is never
     * replaced.
     */
    public final ArrayList<ButtonItem> buttons = new ArrayList<>();
    /**
     * Given to taskAdapter at creation; being final, the list the adapter received stays the one
     * referenced here.
     */
    public final ArrayList items = new ArrayList<>();

    public RelativeLayout dataLayout;
    public RelativeLayout loadingLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_to_do_split_task);

        // this method will do the binding between Ui and Variables
        doBinding();


    }

    private void doBinding() {

        // status bar color
        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        splitTaskRecycler = (RecyclerView) findViewById(R.id.split_task_recycler_view);
        buttonRecycler = (RecyclerView) findViewById(R.id.button_recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_recyclerview);


        appIcon = (ImageView) findViewById(R.id.app_icon);
        percentageText = (TextView) findViewById(R.id.percentage_text);
        TextView tasksMade = (TextView) findViewById(R.id.tasks_made);

        progressIndicator = (CircularProgressIndicator) findViewById(R.id.progress_indicator);

        dataLayout = (RelativeLayout) findViewById(R.id.data_layout);
        loadingLayout = (RelativeLayout) findViewById(R.id.loading);

        backButton = (ImageView) findViewById(R.id.back);

        // If an extra is missing the value is null; for the package name the request URL then ends
        // in "app=null".
        packageName = getIntent().getStringExtra("package_name");
        appIconUrl = getIntent().getStringExtra("app_icon");

        Glide.with(getApplicationContext())
                .load(appIconUrl)
                .into(appIcon);

        // Starts at zero until data arrives; the progress change is animated.
        percentageText.setText("0 %");
        progressIndicator.setProgressCompat(0, true);

        taskAdapter = new SplitTaskAdapter(items, "To-Do", ToDoSplitTaskActivity.this);
        splitTaskRecycler.setAdapter(taskAdapter);

        ButtonItem button = new ButtonItem();
        button.label = "Open in PlayStore";

        buttons.add(button);

        button = new ButtonItem();
        button.label = "Launch App";

        buttons.add(button);

        // Unlike the task adapter, the button adapter also receives the package name, so its
        // buttons can act on that app.
        SplitTaskAdapter buttonAdapter = new SplitTaskAdapter(buttons, packageName, "To-Do", ToDoSplitTaskActivity.this);
        buttonRecycler.setAdapter(buttonAdapter);

        backButton.setOnClickListener(v -> {
            onBackPressed();
        });

        // Pull-to-refresh reuses the same loader as onResume.
        refreshLayout.setOnRefreshListener(
                () -> loadAppDetail()
        );

    }

    @Override
    public final void onResume() {
        super.onResume();

        // Runs after onCreate, so this is where the first load happens; it repeats on every later
        // resume.
        loadAppDetail();

    }

    public final void loadAppDetail() {
        // showing the loading layout and hiding the data layout
        loadingLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        // The package name is appended without encoding; for example Base_url +
        // "api/app/app-detail?app=com.example.game".
        String url = getString(R.string.Base_url) + "api/app/app-detail?app=" + packageName;
        SignedJsonArrayRequest.enqueueRequest(url, ToDoSplitTaskActivity.this,
                new RequestCallback(this, 25),
                new ResponseHandler((Object) this, 27));
    }


}
