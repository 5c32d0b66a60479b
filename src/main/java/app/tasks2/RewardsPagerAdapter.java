/*
 * Supplies the two pages of the rewards pager: position 0 gets a WalletFragment and every other
 * position gets a TransactionsFragment.
 */
package app.tasks2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.wallet.TransactionsFragment;
import app.wallet.WalletFragment;

/** Pages of the rewards screen: 0 Wallet, 1 Transactions. */
public final class RewardsPagerAdapter extends FragmentPagerAdapter {
    public final int tabCount;

    public RewardsPagerAdapter(FragmentManager fm, int tabCount, int behavior) {
        super(fm, behavior);
        this.tabCount = tabCount;
    }

    @Override
    public final Fragment getItem(int position) {
        // A new fragment is made on each call. Because only position 0 is checked, a tabCount of 3
        // would produce two transaction pages.
        return position == 0 ? new WalletFragment() : new TransactionsFragment();
    }

    @Override
    public final int getCount() {
        // The page count comes from the caller, not from the number of page types.
        return tabCount;
    }
}
