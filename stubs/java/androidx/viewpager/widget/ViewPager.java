// Stand-in for AndroidX ViewPager: shows one page, the adapter's item for the current position; b = addOnPageChangeListener.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    PagerAdapter mAdapter;
    int mCurItem;
    Object mCurObject;
    final ArrayList<OnPageChangeListener> mListeners = new ArrayList<>();

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null && mCurObject != null) mAdapter.destroyItem(this, mCurItem, mCurObject);
        mAdapter = adapter;
        mCurItem = 0;
        mCurObject = null;
        populate();
    }

    public PagerAdapter getAdapter() {
        return mAdapter;
    }

    public void setCurrentItem(int item) {
        // Out-of-range items are ignored here, whereas AndroidX clamps them to the first or last
        // page.
        if (mAdapter == null || item < 0 || item >= mAdapter.getCount() || item == mCurItem) return;
        if (mCurObject != null) mAdapter.destroyItem(this, mCurItem, mCurObject);
        mCurItem = item;
        mCurObject = null;
        populate();
        for (OnPageChangeListener l : new ArrayList<>(mListeners)) l.onPageSelected(item);
    }

    public int getCurrentItem() {
        return mCurItem;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    void populate() {
        if (mAdapter != null && mAdapter.getCount() > 0) mCurObject = mAdapter.instantiateItem(this, mCurItem);
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }
}
