// Stand-in for Material's inset-padding helper: the insets kept and their application to the view.
package app.insets;

import android.view.View;

public class InsetsPadding {
    public View view;
    public int leftInset, topInset, rightInset, bottomInset;

    public void applyInsets() {
        if (view != null) view.setPadding(leftInset, topInset, rightInset, bottomInset);
    }
}
