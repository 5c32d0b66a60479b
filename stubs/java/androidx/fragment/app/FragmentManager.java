// Stand-in for AndroidX FragmentManager: keeps the shown fragments, runs their lifecycle and places their views
// in their containers. m is the lifecycle-callbacks dispatcher.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public final o0_2 m = new o0_2(this);
    final FragmentActivity activity;
    final Fragment parent;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    boolean resumed;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public List<Fragment> getFragments() {
        return new ArrayList<>(fragments);
    }

    ViewGroup findContainer(int id) {
        View v = parent != null ? (parent.mView == null ? null : parent.mView.findViewById(id)) : activity.findViewById(id);
        if (!(v instanceof ViewGroup)) throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(id));
        return (ViewGroup) v;
    }

    /** Removes the fragments shown in container and shows fragment there. */
    public void replace(Fragment fragment, ViewGroup container, String tag) {
        for (Fragment f : getFragments()) if (f.mContainer == container) remove(f);
        add(fragment, container, tag);
    }

    /**
     * Runs onCreate, view creation and any resume at once with null saved state, whereas AndroidX
     * executes a committed transaction later on the main thread.
     */
    public void add(Fragment fragment, ViewGroup container, String tag) {
        fragment.mFragmentManager = this;
        fragment.mContainer = container;
        fragments.add(fragment);
        fragment.onCreate(null);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        fragment.mView = view;
        if (view != null) {
            if (container != null) container.addView(view);
            fragment.onViewCreated(view, null);
        }
        if (resumed) fragment.performResume();
    }

    public void remove(Fragment fragment) {
        fragment.performPause();
        if (fragment.mChildFragmentManager != null) fragment.mChildFragmentManager.dispatchDestroy();
        if (fragment.mView != null && fragment.mContainer != null) fragment.mContainer.removeView(fragment.mView);
        if (fragment.mView != null) fragment.onDestroyView();
        fragment.onDestroy();
        fragments.remove(fragment);
        fragment.mView = null;
        fragment.mContainer = null;
        fragment.mFragmentManager = null;
    }

    void dispatchResume() {
        resumed = true;
        for (Fragment f : getFragments()) f.performResume();
    }

    void dispatchPause() {
        resumed = false;
        for (Fragment f : getFragments()) f.performPause();
    }

    void dispatchDestroy() {
        for (Fragment f : getFragments()) remove(f);
    }
}
