// Stand-in for AndroidX RecyclerView: a vertical (or horizontal) list whose rows its adapter creates and binds;
// every row is built at once, no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    g0_2 mAdapter;
    boolean stale;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    public void setAdapter(g0_2 adapter) {
        if (mAdapter != null) mAdapter.recyclerView = null;
        mAdapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        bindRows();
    }

    public g0_2 getAdapter() {
        return mAdapter;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (stale) bindRows();
    }

    void bindRows() {
        stale = false;
        removeAllViews();
        if (mAdapter == null) return;
        for (int i = 0; i < mAdapter.a(); i++) {
            f1_2 holder = mAdapter.e(this);
            mAdapter.d(holder, i);
            addView(holder.a);
        }
    }
}
