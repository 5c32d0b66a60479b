// Stand-in for Material CircularProgressIndicator: a determinate 0-100 progress
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class CircularProgressIndicator extends ProgressBar {
    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setIndeterminate(false);
        setMax(100);
    }

    public void setProgressCompat(int progress, boolean animated) {
        // Ignores animated, while Material's version animates the change when it is true.
        setProgress(progress);
    }
}
