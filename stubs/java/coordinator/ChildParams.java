// Stand-in for AndroidX CoordinatorLayout.LayoutParams: the child's behavior.
package coordinator;

import android.view.ViewGroup;

public class ChildParams extends ViewGroup.MarginLayoutParams {
    public Object behavior;

    public ChildParams(int width, int height) {
        super(width, height);
    }
}
