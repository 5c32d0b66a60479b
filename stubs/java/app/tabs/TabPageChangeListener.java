// Stand-in for Material TabLayout.TabLayoutOnPageChangeListener: selects the tab of the page the pager shows.
package app.tabs;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final TabLayout tabLayout;

    public TabPageChangeListener(TabLayout tabLayout) {
        this.tabLayout = tabLayout;
    }

    @Override
    public void onPageSelected(int position) {
        Tab tab = tabLayout.getTabAt(position);
        if (tab != null && tabLayout.getSelectedTabPosition() != position) tab.select();
    }
}
