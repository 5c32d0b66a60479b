// Stand-in for Material's MaterialColors: theme colours and colour layering.
package com.google.android.material.color;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

public final class MaterialColors {
    public static int getColor(View view, int attr) {
        TypedValue value = new TypedValue();
        if (!view.getContext().getTheme().resolveAttribute(attr, value, true)) {
            throw new IllegalArgumentException(view.getClass().getCanonicalName() + " requires a value for the " + view.getResources().getResourceName(attr) + " attribute to be set in your app theme.");
        }
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** overlay, its alpha scaled by overlayAlpha, composited over background. */
    public static int layer(int background, int overlay, float overlayAlpha) {
        int fa = Math.round(Color.alpha(overlay) * overlayAlpha), ba = Color.alpha(background);
        int a = 0xFF - (0xFF - ba) * (0xFF - fa) / 0xFF;
        return Color.argb(a, mix(Color.red(overlay), fa, Color.red(background), ba, a),
                mix(Color.green(overlay), fa, Color.green(background), ba, a), mix(Color.blue(overlay), fa, Color.blue(background), ba, a));
    }

    private static int mix(int fc, int fa, int bc, int ba, int a) {
        return a == 0 ? 0 : (0xFF * fc * fa + bc * ba * (0xFF - fa)) / (a * 0xFF);
    }
}
