// Stand-in for Material AnimationUtils: a = linear interpolator.
package j5;

import android.view.animation.LinearInterpolator;

public class a_2 {
    public static final LinearInterpolator a = new LinearInterpolator();
}
