/*
 * A checkbox that can tint its button from the surrounding theme instead of using a fixed tint.
 * The constructor reads an explicit buttonTint and the useMaterialThemeColors flag. On attach, if
 * the flag is on and no tint was set, the theme tint is applied. The theme tint list is built once
 * from three theme colors and cached in materialTintList.
 */
package checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.u_2;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import earn.reward.swing.R;

public final class MaterialCheckBox extends u_2
{
    // Enabled/checked combinations, matched in order by the tint colors below
    public static final int[][] STATE_COLORS = {
            {android.R.attr.state_enabled, android.R.attr.state_checked},
            {android.R.attr.state_enabled, -android.R.attr.state_checked},
            {-android.R.attr.state_enabled, android.R.attr.state_checked},
            {-android.R.attr.state_enabled, -android.R.attr.state_checked}
    };
    /**
     * Cached after the first build and never cleared, so theme color changes after that point are
     * not picked up.
     */
    public ColorStateList materialTintList;
    /**
     * Read from XML in the constructor; setUseMaterialThemeColors also updates it.
     */
    public boolean useMaterialThemeColors;

    public MaterialCheckBox(Context context, AttributeSet attrs)
    {
        super(MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
        // Reassigned to the overlay-wrapped context so that the styled attributes below resolve
        // against the theme overlay rather than the caller's raw context.
        context = getContext();
        TypedArray typedArray = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.MaterialCheckBox, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
        if(typedArray.hasValue(R.styleable.MaterialCheckBox_android_buttonTint))
            setButtonTintList(MaterialResources.getColorStateList(context, typedArray, R.styleable.MaterialCheckBox_android_buttonTint));
        // Defaults to false when the attribute is absent.
        useMaterialThemeColors = typedArray.getBoolean(R.styleable.MaterialCheckBox_useMaterialThemeColors, false);
        typedArray.recycle();
    }

    /**
     * Mixes each color over colorSurface with MaterialColors.layer, and the four entries line up
     * by index with STATE_COLORS. Enabled-checked gets colorControlActivated at full opacity,
     * enabled-unchecked gets colorOnSurface at 0.54 alpha, and both disabled states get
     * colorOnSurface at 0.38.
     */
    private ColorStateList getMaterialThemeColorsTintList()
    {
        if(materialTintList == null)
        {
            int ai[] = new int[4];
            int i = MaterialColors.getColor(this, R.attr.colorControlActivated);
            int j = MaterialColors.getColor(this, R.attr.colorSurface);
            int k = MaterialColors.getColor(this, R.attr.colorOnSurface);
            ai[0] = MaterialColors.layer(j, i, 1.0F);
            ai[1] = MaterialColors.layer(j, k, 0.54F);
            ai[2] = MaterialColors.layer(j, k, 0.38F);
            ai[3] = MaterialColors.layer(j, k, 0.38F);
            materialTintList = new ColorStateList(STATE_COLORS, ai);
        }
        return materialTintList;
    }

    @Override
    public final void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Deferred to attach and skipped when a tint already exists, so a buttonTint from XML
        // keeps priority over the theme colors.
        if(useMaterialThemeColors && getButtonTintList() == null)
            setUseMaterialThemeColors(true);
    }

    public void setUseMaterialThemeColors(boolean flag)
    {
        useMaterialThemeColors = flag;
        if(flag)
        {
            setButtonTintList(getMaterialThemeColorsTintList());
            return;
        } else
        {
            // Turning the flag off removes any tint, including one that came from XML.
            setButtonTintList(null);
            return;
        }
    }
}
