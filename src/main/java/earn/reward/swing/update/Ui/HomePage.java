/*
 * Main screen with three bottom tabs. onCreate loads HomeTasksFragment into the container, then
 * starts or stops ForegroundNotification to match the "real_time_notification" flag in the "SWING"
 * preferences, and wires each tab to a HomeTabClickListener. Each onResume checks usage-stats
 * access and shows a permission dialog while access is missing. A connectivity receiver is
 * registered in onStart and removed in onStop.
 */
package earn.reward.swing.update.Ui;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import starter.ServiceStarter;

import e.ActivityContext;

import earn.reward.swing.R;
import earn.reward.swing.service.ForegroundNotification;

import receiver.ConnectivityReceiver;

import app.home.HomeTasksFragment;

import dialog.PermissionDialogBuilder;

import app.rewards.tasks.DialogButtonListener;
import app.rewards.tasks.HomeTabClickListener;

public class HomePage extends ActivityContext {

    public LinearLayout bottomNavMenu;
    public LinearLayout tasksTabLayout,rewardsTabLayout,profileTabLayout;
    public ImageView tasksTabIcon,rewardsTabIcon,profileTabIcon,tasksTabIconUnselected,rewardsTabIconUnselected,profileTabIconUnselected;
    /**
     * Finds a running service whose class name equals ForegroundNotification's. From Android 8.0
     * on, getRunningServices returns only the caller's own services, which is all this check
     * needs.
     */
    public static boolean isForegroundServiceRunning(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the limit on how many entries are returned.
        for (ActivityManager.RunningServiceInfo service: activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (ForegroundNotification.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page);
        getWindow().setStatusBarColor(getResources().getColor(R.color.tasks_background_color));

        /*setting up tabBar*/
        bottomNavMenu = (LinearLayout) findViewById(R.id.bottom_nav_menu);
        tasksTabLayout = (LinearLayout) findViewById(R.id.tasks_tab_layout);
        rewardsTabLayout = (LinearLayout) findViewById(R.id.rewards_tab_layout);
        profileTabLayout = (LinearLayout) findViewById(R.id.profile_tab_layout);

        tasksTabIcon = (ImageView) findViewById(R.id.tasks_tab_icon);
        rewardsTabIcon = (ImageView) findViewById(R.id.rewards_tab_icon);
        profileTabIcon = (ImageView) findViewById(R.id.profile_tab_icon);

        tasksTabIconUnselected = (ImageView) findViewById(R.id.tasks_tab_icon_unselected);
        rewardsTabIconUnselected = (ImageView) findViewById(R.id.rewards_tab_icon_unselected);
        profileTabIconUnselected = (ImageView) findViewById(R.id.profile_tab_icon_unselected);


        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // BackStackRecord is the fragment transaction. addToBackStack is never called, so Back
        // does not return to an empty container.
        BackStackRecord transaction = new BackStackRecord(supportFragmentManager);
        transaction.replace(new HomeTasksFragment(),R.id.fragment_container,null);
        transaction.commit();

           // A missing key counts as true, so on a fresh install the service starts.
           if (getApplicationContext().getSharedPreferences("SWING", 0).getBoolean("real_time_notification", true)) {


               // Both branches check the running state first, so the service is never started
               // twice or stopped when it is not running.
               if (!isForegroundServiceRunning(HomePage.this)) {
                   ServiceStarter.startForegroundService(HomePage.this,new Intent(this, ForegroundNotification.class));
               }

           }else{

               if (isForegroundServiceRunning(HomePage.this)) {
                   stopService(new Intent(this, ForegroundNotification.class));
               }

           }



       // The index passed to each listener is the tab position: 0 tasks, 1 rewards, 2 profile.
       tasksTabLayout.setOnClickListener(new HomeTabClickListener(this, 0));
        rewardsTabLayout.setOnClickListener(new HomeTabClickListener(this, 1));
        profileTabLayout.setOnClickListener(new HomeTabClickListener(this, 2));

    }

    @Override
    public final void onResume() {

        Context context = getApplicationContext();
        AppOpsManager appOps = (AppOpsManager) context
                .getSystemService(Context.APP_OPS_SERVICE);
        // MODE_ALLOWED is 0, so this default alone would read as granted. The appOps != null test
        // below keeps a missing AppOpsManager counted as not granted.
        int mode = 0;
        if (appOps != null) {
            mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS,
                    android.os.Process.myUid(), context.getPackageName());
        }
        boolean granted = (appOps != null && mode == AppOpsManager.MODE_ALLOWED);
        // The dialog appears on every resume until access is granted, including the return from
        // the settings screen while access is still denied.
        if(!granted) {


            PermissionDialogBuilder alertDialogBuilder = new PermissionDialogBuilder(HomePage.this);
            alertDialogBuilder.setTitle("App usage permission");
            alertDialogBuilder.setMessage("This permission allows Swing app to access the usage statistics of your phone. This help us to verify the task completion.");
            alertDialogBuilder.setPositiveButton("Grant Access", new DialogButtonListener(HomePage.this, 0));
            alertDialogBuilder.create();
            alertDialogBuilder.show();
        }

        super.onResume();

    }

    /**
     * One receiver instance is used for both calls, so onStop unregisters the same object onStart
     * registered. Unregistering a receiver that is not registered throws IllegalArgumentException,
     * and the onStart/onStop pairing prevents that.
     */
    public final ConnectivityReceiver connectivityReceiver = new ConnectivityReceiver(0);

    @Override
    public final void onStart() {
        // Apps targeting Android 7.0+ get CONNECTIVITY_ACTION only through a receiver registered
        // at runtime, as here, not one declared in the manifest.
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, intentFilter);
        super.onStart();
    }

    @Override
    public final void onStop() {
        unregisterReceiver(connectivityReceiver);
        super.onStop();
    }
}
