// Stand-in for AndroidX OnApplyWindowInsetsListener.
package viewcompat;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onWindowInsets(View view, InsetsCompat insets);
}
