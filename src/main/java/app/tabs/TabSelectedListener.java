package app.tabs;

import app.wallet.RewardsAndTransactionsFragment;

import com.google.android.material.tabs.TabLayout;

/** Tab selection listener of the app; kind 2: the rewards screen's pager follows the selected tab. */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Object target;
    public final int kind;

    public TabSelectedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        ((RewardsAndTransactionsFragment) target).viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
