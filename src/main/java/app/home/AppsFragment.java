/*
 * Lists the in-progress apps. onViewCreated binds the views and hands the shared apps list to an
 * AppListAdapter. onResume then calls refreshApps, which shows the loading layout and queues a
 * signed GET. ResponseHandler of kind 1 takes the answer and ApiResponseHandler of kind 1 takes
 * the error. refreshApps uses the layout fields set in onViewCreated, so it must run only after
 * the view exists, which the onResume call satisfies.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.request.SignedJsonArrayRequest;
import app.rewards.tasks.ApiResponseHandler;
import app.wallet.ResponseHandler;
import earn.reward.swing.R;

/**
 * The apps in progress with their percentage; ResponseHandler kind 1 fills them.
 */
public class AppsFragment extends Fragment {
    /**
     * The same list object the adapter shows, so handlers fill it in place instead of replacing
     * it.
     */
    public final ArrayList apps = new ArrayList<>();
    public AppListAdapter adapter;
    public View loadingLayout, dataLayout, emptyLayout;
    public RecyclerView appsRecycler;
    public SwipeRefreshLayout swipeRefresh;

    public AppsFragment() {
    }

    /** Shows loading until the answer of api/app/in-progress/ arrives; sent only while attached. */
    public final void refreshApps() {
        // The loading layout shows and the data and empty layouts hide before each request, so
        // stale rows are not shown while the answer is pending.
        loadingLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // getString and requireContext throw when the fragment is detached, so the request is sent
        // only while attached. When detached, the loading layout simply stays visible.
        if (getActivity() != null && isAdded()) {
            SignedJsonArrayRequest.enqueueRequest(getString(R.string.Base_url) + "api/app/in-progress/", requireContext(), new ResponseHandler(this, 1), new ApiResponseHandler(this, 1));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apps, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_refresh);
        loadingLayout = view.findViewById(R.id.loading);
        dataLayout = view.findViewById(R.id.data_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        appsRecycler = view.findViewById(R.id.apps_recycler);

        // "In-Progress" makes each row show its percentage and open InProgressSplitTaskActivity
        // with that status.
        adapter = new AppListAdapter(this, apps, "In-Progress");
        appsRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        appsRecycler.setAdapter(adapter);
        // A pull to refresh goes to an ApiResponseHandler of kind 1, the same kind that handles
        // this fragment's request errors.
        swipeRefresh.setOnRefreshListener(new ApiResponseHandler(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the list reloads each time the screen comes back into view.
        refreshApps();
    }
}
