// Stand-in for Material ViewUtils.OnApplyWindowInsetsListener (with the initial relative padding).
package padding;

import android.view.View;

import androidx.recyclerview.widget.k0_2;

import viewcompat.InsetsCompat;

public interface PaddingInsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets, k0_2 initialPadding);
}
