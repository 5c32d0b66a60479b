// Stand-in for Material's ThemeEnforcement: styled attributes.
package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public final class ThemeEnforcement {
    public static TypedArray obtainStyledAttributes(Context context, AttributeSet attrs, int[] attrIds, int defStyleAttr, int defStyleRes) {
        // No theme check, unlike Material, which throws on non-Material themes.
        return context.obtainStyledAttributes(attrs, attrIds, defStyleAttr, defStyleRes);
    }
}
