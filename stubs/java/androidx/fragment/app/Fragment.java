// Stand-in for AndroidX Fragment: a view-owning part of a FragmentActivity, shown by a FragmentManager transaction.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    FragmentManager mFragmentManager;
    FragmentManager mChildFragmentManager;
    ViewGroup mContainer;
    View mView;
    boolean mResumed;

    public Fragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public final FragmentActivity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.activity;
    }

    public final FragmentActivity requireActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public Context getContext() {
        return getActivity();
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final boolean isAdded() {
        return mFragmentManager != null;
    }

    public final Resources getResources() {
        return requireContext().getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final String getString(int resId, Object... formatArgs) {
        return getResources().getString(resId, formatArgs);
    }

    public final FragmentManager getChildFragmentManager() {
        // AndroidX throws IllegalStateException when the fragment has no host yet, but this stub
        // builds a child manager anyway, even with a null activity.
        if (mChildFragmentManager == null) mChildFragmentManager = new FragmentManager(getActivity(), this);
        return mChildFragmentManager;
    }

    public void startActivity(Intent intent) {
        requireContext().startActivity(intent);
    }

    void performResume() {
        if (mResumed) return;
        mResumed = true;
        onResume();
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchResume();
    }

    void performPause() {
        if (!mResumed) return;
        if (mChildFragmentManager != null) mChildFragmentManager.dispatchPause();
        mResumed = false;
        onPause();
    }
}
