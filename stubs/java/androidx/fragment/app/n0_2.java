// Stand-in for AndroidX FragmentLifecycleCallbacksHolder: a holds the registered callbacks.
package androidx.fragment.app;

public final class n0_2 {
    public final Object a;

    public n0_2(Object a) {
        this.a = a;
    }
}
