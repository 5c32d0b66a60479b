/*
 * Lists the signed-in user's transactions in a RecyclerView. onViewCreated binds the views and
 * gives TransactionAdapter the transactions list. Each resume calls refreshTransactions, which
 * shows the loading view and, when a Firebase user exists and the fragment is attached, requests
 * paytm/paytm-redeem/ for that user's email with ApiCallback and ApiErrorCallback in mode 2.
 * Swipe-to-refresh goes to ApiResponseHandler in mode 4, and the site button goes to
 * ScreenClickListener in mode 17.
 */
package app.wallet;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rewards.tasks.ScreenClickListener;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseUser;

import users.FirebaseUserWrapper;

import app.rewards.tasks.ApiResponseHandler;

import app.request.SignedJsonArrayRequest;

import app.tasks2.ApiCallback;
import app.tasks2.ApiErrorCallback;
import app.tasks2.TransactionAdapter;

import com.google.firebase.auth.FirebaseAuth;

import earn.reward.swing.R;

import java.util.ArrayList;

public class TransactionsFragment extends Fragment {
    /**
     * Final, so the adapter built in onViewCreated keeps this same instance; change its contents
     * rather than replacing it.
     */
    public final ArrayList transactions = new ArrayList<>();
    public TransactionAdapter adapter;
    public TextView totalWithdrawn;
    public RecyclerView transactionRecycler;
    public RelativeLayout dataLayout, siteButtonLayout, loadingLayout, noTransactionLayout;
    public SwipeRefreshLayout swipeRefresh;
    public int withdrawnTotal = 0;
    public String redeemPage = "";

    public TransactionsFragment() {
    }


    public final void refreshTransactions() {
        // The layouts change before the sign-in check, so they apply even when no request is sent.
        loadingLayout.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
        noTransactionLayout.setVisibility(View.GONE);
        FirebaseUser currentUser;
        if (FirebaseAuth.getInstance() != null &&
                (currentUser = FirebaseAuth.getInstance().getCurrentUser()) != null &&
                getActivity() != null && isAdded()) {
            SignedJsonArrayRequest.enqueueRequest(getString(R.string.Base_url) + "paytm/paytm-redeem/?email=" + Uri.encode(((FirebaseUserWrapper) currentUser).profile.email), getContext(), new ApiCallback(this,2), new ApiErrorCallback(this,2));
        }
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_transactions, container, false);
    }

    @Override
    public void onResume() {
        // Needs the layouts bound in onViewCreated, which runs before onResume.
        refreshTransactions();
        super.onResume();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefresh = view.findViewById(R.id.swipe_recyclerview);
        totalWithdrawn = view.findViewById(R.id.totalwithdrawn);
        transactionRecycler = view.findViewById(R.id.transaction_recycler);
        loadingLayout = view.findViewById(R.id.loading);
        dataLayout = view.findViewById(R.id.data_layout);
        noTransactionLayout = view.findViewById(R.id.no_transaction_layout);
        siteButtonLayout = view.findViewById(R.id.site_btn);

        adapter=new TransactionAdapter(getContext(), transactions);
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        transactionRecycler.setLayoutManager(layoutManager);
        transactionRecycler.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new ApiResponseHandler(this,4));
        siteButtonLayout.setOnClickListener(new ScreenClickListener(this, 17));

    }



}
