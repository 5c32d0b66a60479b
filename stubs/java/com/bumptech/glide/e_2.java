// Stand-in for the styled-attributes helper found under Glide's obfuscated e_2 (Material ThemeEnforcement).
package com.bumptech.glide;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class e_2 {
    public static TypedArray q(Context context, AttributeSet attrs, int[] attrIds, int defStyleAttr, int defStyleRes) {
        return context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes);
    }
}
