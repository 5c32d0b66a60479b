/*
 * Screen with Wallet and Transactions tabs over a ViewPager whose pages come from
 * RewardsPagerAdapter. onViewCreated binds the views, adds the two tabs, and links pager and tabs
 * both ways: swiping a page selects its tab, and tab selection goes to TabSelectedListener in mode
 * 2. Each resume sends a signed request to paytm/check/ with ApiCallback and ApiErrorCallback in
 * mode 1. The redeem amount row uses code 16, the same code ResponseHandler uses for this
 * fragment.
 */
package app.wallet;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.rewards.tasks.ScreenClickListener;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.request.SignedJsonArrayRequest;

import app.tabs.TabSelectedListener;

import app.tasks2.ApiCallback;
import app.tasks2.ApiErrorCallback;
import app.tasks2.RewardsPagerAdapter;

import com.google.android.material.tabs.TabLayout;

import earn.reward.swing.R;

public class RewardsAndTransactionsFragment extends Fragment {
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public TextView totalRupees;
    public LinearLayout redeemAmountLayout;

    public RewardsAndTransactionsFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_rewards_and_transactions, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the check repeats each time the screen comes back.
        SignedJsonArrayRequest.enqueueRequest(getString(R.string.Base_url) + "paytm/check/", getContext(), new ApiCallback(this,1), new ApiErrorCallback(this,1));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // These fields are set only here, so viewPager, which ResponseHandler reads, exists only
        // after the view is created.
        tabLayout = view.findViewById(R.id.tabs);
        viewPager = view.findViewById(R.id.viewPager);

        TabLayout.Tab walletTab = tabLayout.newTab();
        walletTab.setText("Wallet");
        tabLayout.addTab(walletTab);
        TabLayout.Tab transactionsTab = tabLayout.newTab();
        transactionsTab.setText("Transactions");
        tabLayout.addTab(transactionsTab);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        totalRupees = view.findViewById(R.id.total_rupees);

        RelativeLayout shadows = view.findViewById(R.id.shadowLayout);
        RelativeLayout tops = view.findViewById(R.id.tabsLayout);
        RelativeLayout points = view.findViewById(R.id.points_layout);
        redeemAmountLayout = view.findViewById(R.id.redeem_amount);
        RelativeLayout rupes = view.findViewById(R.id.rupees_layout);

        // Both tabs were added just above, so the adapter receives a tab count of 2.
        final RewardsPagerAdapter adapter = new RewardsPagerAdapter(getChildFragmentManager(), tabLayout.getTabCount(),1);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));


        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this,2));


        redeemAmountLayout.setOnClickListener(new ScreenClickListener(this, 16));

    }
}
