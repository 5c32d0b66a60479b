// Stand-in for AndroidX BackStackRecord (FragmentTransaction): replace(fragment, containerViewId, tag) and commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    public final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    public final void replace(Fragment fragment, int containerViewId, String tag) {
        ops.add(new Object[]{fragment, containerViewId, tag});
    }

    /** Commits: runs the queued replaces at once. */
    public final int commit() {
        for (Object[] op : ops) manager.replace((Fragment) op[0], manager.findContainer((Integer) op[1]), (String) op[2]);
        ops.clear();
        return 0;
    }
}
