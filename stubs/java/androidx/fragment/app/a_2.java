// Stand-in for AndroidX BackStackRecord (FragmentTransaction): e = replace(containerViewId, fragment, tag), g = commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    public final FragmentManager manager;
    final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(FragmentManager manager) {
        this.manager = manager;
    }

    public final void e(Fragment fragment, int containerViewId, String tag) {
        ops.add(new Object[]{fragment, containerViewId, tag});
    }

    /** Commits: runs the queued replaces at once. */
    public final int g() {
        for (Object[] op : ops) manager.replace((Fragment) op[0], manager.findContainer((Integer) op[1]), (String) op[2]);
        ops.clear();
        return 0;
    }
}
