// Stand-in for AndroidX CoordinatorLayout: y_3 = last insets, z_3 = draw status bar background.
package androidx.coordinatorlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import viewcompat.InsetsCompat;

public class CoordinatorLayout extends FrameLayout {
    public InsetsCompat y_3;
    public boolean z_3;

    public CoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
