// Stand-in for AndroidX FragmentManagerViewModel: a ViewModel holding the retained-state flag.
package androidx.fragment.app;

import androidx.lifecycle.m0_2;

public final class a1_2 extends m0_2 {
    public final boolean d;

    public a1_2(boolean stateAutomaticallySaved) {
        this.d = stateAutomaticallySaved;
    }
}
