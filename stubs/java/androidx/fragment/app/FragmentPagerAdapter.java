// Stand-in for AndroidX FragmentPagerAdapter: each page is a fragment, shown in the pager by a transaction.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    final FragmentManager mFragmentManager;

    /**
     * behavior is ignored here; AndroidX uses it to decide whether only the current page resumes.
     */
    public FragmentPagerAdapter(FragmentManager fm, int behavior) {
        mFragmentManager = fm;
    }

    public abstract Fragment getItem(int position);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        mFragmentManager.replace(fragment, container, "android:switcher:" + container.getId() + ":" + position);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (((Fragment) object).mFragmentManager == mFragmentManager) mFragmentManager.remove((Fragment) object);
    }
}
