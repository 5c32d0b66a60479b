// Stand-in for AndroidX ViewCompat's API 17 helpers.
package viewcompat;

import android.view.View;

public class ViewSupportApi17 {
    public static int layoutDirection(View view) {
        return view.getLayoutDirection();
    }

    public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
        view.setPaddingRelative(start, top, end, bottom);
    }
}
