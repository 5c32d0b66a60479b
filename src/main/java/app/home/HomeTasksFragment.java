/*
 * Builds the Tasks tab from three lists. onViewCreated binds the views, gives the completedApps
 * list to an AppListAdapter in "Completed" mode, and places a TaskListFragment and an AppsFragment
 * into the two child containers. Each onResume calls loadTasks, which queues a signed GET for the
 * completed apps. ResponseHandler of kind 2 takes that answer and ApiResponseHandler of kind 1
 * takes the error. A pull to refresh goes to ApiCallback of kind 4.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.BackStackRecord;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.request.SignedJsonArrayRequest;
import app.rewards.tasks.ApiResponseHandler;
import app.tasks2.ApiCallback;
import app.wallet.ResponseHandler;
import earn.reward.swing.R;
import home.TaskListFragment;

/**
 * The Tasks tab: the apps to do (TaskListFragment), the apps in progress (AppsFragment) and the
 * recently completed apps, which this fragment loads itself; ResponseHandler's default kind fills
 * them.
 */
public class HomeTasksFragment extends Fragment {
    /**
     * Shared with the adapter by reference, so the response handler fills this list and the
     * adapter shows it.
     */
    public final ArrayList completedApps = new ArrayList<>();
    public AppListAdapter adapter;
    public View loadingLayout, dataLayout, emptyLayout;
    public TextView titleText;
    public RecyclerView completedRecycler;
    public SwipeRefreshLayout swipeRefreshLayout;

    public HomeTasksFragment() {
    }

    /** Shows loading until the answer of api/app/completed/ arrives; sent only while attached. */
    public static void loadTasks(HomeTasksFragment that) {
        that.loadingLayout.setVisibility(View.VISIBLE);
        that.dataLayout.setVisibility(View.GONE);
        that.emptyLayout.setVisibility(View.GONE);
        // getString and requireContext throw when detached. Without this guard no request is sent,
        // and the loading layout remains shown.
        if (that.getActivity() != null && that.isAdded()) {
            SignedJsonArrayRequest.enqueueRequest(that.getString(R.string.Base_url) + "api/app/completed/", that.requireContext(), new ResponseHandler(that, 2), new ApiResponseHandler(that, 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tasks, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        titleText = view.findViewById(R.id.recently_completed_title);
        loadingLayout = view.findViewById(R.id.loading);
        dataLayout = view.findViewById(R.id.data_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        completedRecycler = view.findViewById(R.id.completed_recycler);

        // In "Completed" mode the rows hide their percentage and, when tapped, open
        // InProgressSplitTaskActivity with status "Completed".
        adapter = new AppListAdapter(this, completedApps, "Completed");
        completedRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        completedRecycler.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new ApiCallback(this, 4));

        // Uses the child fragment manager, so the nested lists live and die with this fragment.
        // Both placements go out in one commit. replace swaps out whatever a container holds, so a
        // re-created view gets fresh child fragments instead of stacked copies.
        BackStackRecord transaction = new BackStackRecord(getChildFragmentManager());
        transaction.replace(new TaskListFragment(), R.id.to_do_container, null);
        transaction.replace(new AppsFragment(), R.id.in_progress_container, null);
        transaction.commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only the completed list is loaded here. The AppsFragment child loads its own list in its
        // own onResume.
        loadTasks(this);
    }
}
