/*
 * Bottom-tab handler for HomePage. Action 0 selects tasks, 1 selects rewards, and any other value
 * selects profile. Each branch shows its own tab's selected icon and the other two tabs'
 * unselected icons, then replaces the fragment in the fragment container with a new instance for
 * that tab. The six icon views are shared activity state, so every branch sets all six to keep
 * exactly one tab highlighted.
 */
package app.rewards.tasks;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.BackStackRecord;

import earn.reward.swing.R;
import earn.reward.swing.update.Ui.HomePage;
import profile.ProfileFragment;
import app.wallet.RewardsAndTransactionsFragment;
import app.home.HomeTasksFragment;

public final class HomeTabClickListener implements View.OnClickListener
{
    public final int action;
    public final HomePage activity;
    public HomeTabClickListener(HomePage paramHomePage, int paramInt)
    {
        this.action = paramInt;
        this.activity = paramHomePage;
    }

    public final void onClick(View paramView)
    {
        switch(this.action)
        {
            case 0:
                this.activity.tasksTabIcon.setVisibility(View.VISIBLE);
                this.activity.tasksTabIconUnselected.setVisibility(View.GONE);
                this.activity.rewardsTabIcon.setVisibility(View.GONE);
                this.activity.rewardsTabIconUnselected.setVisibility(View.VISIBLE);
                this.activity.profileTabIcon.setVisibility(View.GONE);
                this.activity.profileTabIconUnselected.setVisibility(View.VISIBLE);

                FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
                // getClass() here serves only to throw NullPointerException if the fragment
                // manager is null, before any transaction is built.
                fragmentManager.getClass();
                // The transaction is built directly on the manager. No back-stack entry is added,
                // so pressing back does not return to the previous tab.
                BackStackRecord fragmentTransaction = new BackStackRecord(fragmentManager);
                fragmentTransaction.replace(new HomeTasksFragment(), R.id.fragment_container, null);
                // commit schedules the swap rather than running it now. A new fragment is created
                // on every tap, even for the tab already shown.
                fragmentTransaction.commit();
                break;
            case 1:
                this.activity.rewardsTabIcon.setVisibility(View.VISIBLE);
                this.activity.rewardsTabIconUnselected.setVisibility(View.GONE);
                this.activity.tasksTabIcon.setVisibility(View.GONE);
                this.activity.tasksTabIconUnselected.setVisibility(View.VISIBLE);
                this.activity.profileTabIcon.setVisibility(View.GONE);
                this.activity.profileTabIconUnselected.setVisibility(View.VISIBLE);

                FragmentManager fragmentManager2 = this.activity.getSupportFragmentManager();
                // Same null check and transaction pattern as the tasks branch.
                fragmentManager2.getClass();
                BackStackRecord fragmentTransaction2 = new BackStackRecord(fragmentManager2);
                fragmentTransaction2.replace(new RewardsAndTransactionsFragment(), R.id.fragment_container, null);
                fragmentTransaction2.commit();
                break;
            default:
                this.activity.profileTabIcon.setVisibility(View.VISIBLE);
                this.activity.profileTabIconUnselected.setVisibility(View.GONE);
                this.activity.tasksTabIcon.setVisibility(View.GONE);
                this.activity.tasksTabIconUnselected.setVisibility(View.VISIBLE);
                this.activity.rewardsTabIcon.setVisibility(View.GONE);
                this.activity.rewardsTabIconUnselected.setVisibility(View.VISIBLE);

                FragmentManager fragmentManager3 = this.activity.getSupportFragmentManager();
                // Same pattern again; profile is the fallback for every action code other than 0
                // and 1.
                fragmentManager3.getClass();
                BackStackRecord fragmentTransaction3 = new BackStackRecord(fragmentManager3);
                fragmentTransaction3.replace(new ProfileFragment(), R.id.fragment_container, null);
                fragmentTransaction3.commit();
                break;
        }

        return;
    }
}
