// Stand-in for AndroidX ViewCompat's API 21 helpers.
package viewcompat;

import android.view.View;

public class ViewSupportApi21 {
    public static boolean fitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}
