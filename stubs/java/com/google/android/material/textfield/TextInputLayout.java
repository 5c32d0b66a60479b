// Stand-in for Material TextInputLayout: wraps a text field and shows a helper text line under it.
package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    TextView helper;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHelperTextEnabled(boolean enabled) {
        if (enabled && helper == null) {
            helper = new TextView(getContext());
            addView(helper);
        }
        if (helper != null) helper.setVisibility(enabled ? VISIBLE : GONE);
    }

    /**
     * Empty text still enables and shows the helper line here, while Material turns helper text
     * off for empty text.
     */
    public void setHelperText(CharSequence text) {
        setHelperTextEnabled(true);
        helper.setText(text);
    }
}
