// Stand-in for AndroidX SwipeRefreshLayout: a downward drag of more than 64dp over it starts a refresh
// (refreshing on, listener called); setRefreshing(false) stops the spinner.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    OnRefreshListener mListener;
    boolean mRefreshing;
    float mDownY = -1;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDownY >= 0) {
            // There is no check that the child is scrolled to its top; AndroidX starts a pull only
            // when the child cannot scroll up.
            boolean pulled = ev.getY() - mDownY > 64 * getResources().getDisplayMetrics().density;
            mDownY = -1;
            if (pulled && !mRefreshing) {
                mRefreshing = true;
                if (mListener != null) mListener.onRefresh();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
