// Stand-in for AndroidX FragmentLifecycleCallbacksDispatcher: l holds the registered n0_2 holders.
package androidx.fragment.app;

import java.util.concurrent.CopyOnWriteArrayList;

public final class o0_2 {
    public final FragmentManager k;
    public final CopyOnWriteArrayList l = new CopyOnWriteArrayList();

    public o0_2(FragmentManager k) {
        this.k = k;
    }
}
