/*
 * Shows the to-do app list in one of three states: loading, data or empty. reload shows loading,
 * hides the other two, and sends a signed array request whose success and error both go to one
 * ApiCallback in mode 5. The adapter is built over the apps list held here. reload runs on every
 * resume, and the pull to refresh is handed to a separate ApiCallback, also in mode 5.
 */
package home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import app.home.AppListAdapter;
import app.request.SignedJsonArrayRequest;
import app.tasks2.ApiCallback;
import earn.reward.swing.R;

/**
 * The apps to do; ApiCallback mode 5 fills them, logs errors and handles the pull to refresh.
 */
public class TaskListFragment extends Fragment {
    /**
     * A raw, final list shared with the adapter, so the same instance backs the adapter for the
     * fragment's whole life.
     */
    public final ArrayList apps = new ArrayList<>();
    public AppListAdapter adapter;
    public View loadingLayout, dataLayout, emptyLayout;
    public RecyclerView toDoRecycler;
    public SwipeRefreshLayout swipeRefreshLayout;

    public TaskListFragment() {
    }

    /** Shows loading until the answer of api/app/to-do/ arrives; sent only while attached. */
    public final void reload() {
        loadingLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.GONE);
        // getString and requireContext throw when the fragment is detached. In that case no
        // request is sent, and the loading layout stays shown.
        if (getActivity() != null && isAdded()) {
            ApiCallback callback = new ApiCallback(this, 5);
            // The same callback object is passed as both the success and the error listener.
            SignedJsonArrayRequest.enqueueRequest(getString(R.string.Base_url) + "api/app/to-do/", requireContext(), callback, callback);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_task_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh);
        loadingLayout = view.findViewById(R.id.loading);
        dataLayout = view.findViewById(R.id.data_layout);
        emptyLayout = view.findViewById(R.id.empty_layout);
        toDoRecycler = view.findViewById(R.id.to_do_recycler);

        adapter = new AppListAdapter(this, apps, "To-Do");
        toDoRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        toDoRecycler.setAdapter(adapter);
        // This ApiCallback is made once per view, while reload makes a new one on each call.
        swipeRefreshLayout.setOnRefreshListener(new ApiCallback(this, 5));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume rather than once at view creation, so coming back to the screen
        // fetches the list again.
        reload();
    }
}
