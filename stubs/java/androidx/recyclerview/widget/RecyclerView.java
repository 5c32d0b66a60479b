// Stand-in for AndroidX RecyclerView: a vertical (or horizontal) list whose rows its adapter creates and binds;
// every row is built at once, no recycling.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
    Adapter mAdapter;
    boolean stale;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rows are laid out vertically even with no layout manager, whereas an AndroidX
        // RecyclerView without one lays out no rows.
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layout) {
        setOrientation(layout.orientation);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) mAdapter.recyclerView = null;
        mAdapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        bindRows();
    }

    public Adapter getAdapter() {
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
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            ViewHolder holder = mAdapter.onCreateViewHolder(this);
            mAdapter.onBindViewHolder(holder, i);
            addView(holder.itemView);
        }
    }

    /** Creates and binds the rows; notifyDataSetChanged rebuilds them once the list is attached to a window. */
    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(RecyclerView parent);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public final void notifyDataSetChanged() {
            if (recyclerView != null && recyclerView.isAttachedToWindow()) recyclerView.bindRows();
            else if (recyclerView != null) recyclerView.stale = true;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }
    }
}
